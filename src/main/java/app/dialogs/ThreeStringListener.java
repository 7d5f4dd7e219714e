/*
 * Receives a result made of three strings.
 */
package app.dialogs;

public interface ThreeStringListener {
    public void onResult(String s1, String s2, String s3);
}
