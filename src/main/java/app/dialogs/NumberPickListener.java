/*
 * Callback that reports a picked integer together with a string argument.
 */
package app.dialogs;

public interface NumberPickListener {

  void onNumberPick(String argument, int number);

}
