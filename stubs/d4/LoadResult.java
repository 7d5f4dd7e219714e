// Stand-in for the minified library type d4.LoadResult: the model loader a model loader factory
// builds (app.core.SharedUtils.createRequest returns a d4.CallbackLoader).
package d4;

public interface LoadResult {
}
