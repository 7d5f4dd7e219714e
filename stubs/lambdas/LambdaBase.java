// Stand-in: lambdas.LambdaBase is a readable name for kotlin.jvm.internal.Lambda, the base of the code's lambda
// classes; it is the real class with the arity constructor that they call.
package lambdas;

public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
