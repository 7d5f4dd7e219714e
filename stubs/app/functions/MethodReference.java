// Stand-in: app.functions.MethodReference is a readable name for
// kotlin.jvm.internal.FunctionReferenceImpl, a bound method reference (receiver::method). It is the
// real class; referenceHash() is its hashCode(), made from the owner, name and signature.
package app.functions;

import app.base.BaseFunction;

public final class MethodReference extends kotlin.jvm.internal.FunctionReferenceImpl implements BaseFunction {
    public MethodReference(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
    }

    public int referenceHash() {
        return hashCode();
    }
}
