// Stand-in: app.base.BaseFunction is a readable name for kotlin.Function, the marker that every
// Kotlin function and function reference extends.
package app.base;

public interface BaseFunction<R> extends kotlin.Function<R> {
}
