// Stand-in: tf.s_2 is the minified kotlin.jvm.internal.Ref.ObjectRef, the box that a lambda uses to
// change a captured local variable; a is its element field under the name the code reads.
package tf;

public final class s_2 implements java.io.Serializable {
    public Object a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
