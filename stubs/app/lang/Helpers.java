// Stand-in: app.lang.Helpers is a readable name for kotlin.jvm.internal.Intrinsics that the exam
// screens import; each member hands on to the real Intrinsics function of the same job
// (checkParameter = checkNotNullParameter, checkExpression = checkNotNullExpressionValue,
// throwUninitialized = throwUninitializedPropertyAccessException).
package app.lang;

public final class Helpers {
    private Helpers() {
    }

    public static void checkParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkExpression(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
