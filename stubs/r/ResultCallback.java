// Stand-in for the minified library type r.ResultCallback: a one-argument function
// (androidx.arch.core.util.Function), implemented by the merged class app.core.SharedUtils.
package r;

public interface ResultCallback {
    Object apply(Object input);
}
