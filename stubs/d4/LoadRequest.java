// Stand-in for the minified library type d4.LoadRequest: the factory argument an image loader hands
// to a model loader factory (app.core.SharedUtils.createRequest). Nothing in the app creates one.
package d4;

public interface LoadRequest {
}
