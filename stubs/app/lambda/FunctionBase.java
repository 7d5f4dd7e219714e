// Stand-in: app.lambda.FunctionBase is a readable name for kotlin.jvm.internal.Lambda, the base of the code's lambda
// classes; it is the real class with the arity constructor that they call.
package app.lambda;

public abstract class FunctionBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
