package f3;

/**
 * Stand-in: a library object under the minified name f3.i_2 (its library is not on this class
 * path and nothing in the build creates one). Its completion lambda (ObserverLambda kind 2) sets
 * the flag t once the job it waits for has ended.
 */
public final class i_2 {
    public boolean t;
}
