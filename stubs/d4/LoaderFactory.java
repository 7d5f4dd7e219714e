// Stand-in for the minified library type d4.LoaderFactory: an image loader's model loader factory,
// implemented by the merged class app.core.SharedUtils.
package d4;

public interface LoaderFactory {
    LoadResult createRequest(LoadRequest request);
}
