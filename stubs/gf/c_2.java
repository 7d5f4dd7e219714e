// Stand-in: gf.c_2 is the minified kotlin.Function, the marker that every Kotlin function type
// extends. The sf.* function interfaces extend it, as the real FunctionN types do.
package gf;

public interface c_2<R> extends kotlin.Function<R> {
}
