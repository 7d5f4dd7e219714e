// Stand-in: tf.i_2 is the minified kotlin.jvm.internal.FunctionReferenceImpl, the base of a bound
// function reference (receiver::method). It is the real class; b is the bound receiver, the field
// that the subclasses read (CallableReference keeps its own copy private to Kotlin).
package tf;

public abstract class i_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public final Object b;

    public i_2(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
        this.b = receiver;
    }
}
