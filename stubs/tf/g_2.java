// Stand-in: tf.g_2 is the minified kotlin.jvm.internal.FunctionAdapter (an observer that wraps a
// Kotlin function and compares by it). a() is its shrunk getFunctionDelegate().
package tf;

public interface g_2 extends kotlin.jvm.internal.FunctionAdapter {
    kotlin.Function a();

    @Override
    default kotlin.Function<?> getFunctionDelegate() {
        return a();
    }
}
