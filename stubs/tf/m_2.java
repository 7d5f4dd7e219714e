// Stand-in: tf.m_2 is the minified kotlin.jvm.internal.PropertyReference1Impl, the base of an
// unbound property reference (Type::property) that the subclasses read with get(receiver). It is
// a real PropertyReference1: invoke(receiver) gives get(receiver).
package tf;

public abstract class m_2 extends kotlin.jvm.internal.PropertyReference1 {
    public m_2(String name, String signature) {
        super(NO_RECEIVER, null, name, signature, 0);
    }
}
