/*
 * Declares one callback, onResult, through which a result object is delivered.
 */
package asyncqueue;

public interface ResultCallback {
    void onResult(Object result);
}
