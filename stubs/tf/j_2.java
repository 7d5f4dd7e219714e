// Stand-in: tf.j_2 is the minified kotlin.jvm.internal.Lambda, the base of the code's lambda
// classes; it is the real class with the arity constructor that they call.
package tf;

public abstract class j_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public j_2(int arity) {
        super(arity);
    }
}
