// Stand-in: tf.Lambda is a readable name for kotlin.jvm.internal.Lambda, the base of the code's lambda
// classes; it is the real class with the arity constructor that they call.
package tf;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
