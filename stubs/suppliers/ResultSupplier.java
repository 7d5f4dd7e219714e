package suppliers;

/** A producer of a task's result (Callable), under the readable name the app's code uses. */
public interface ResultSupplier {
    Object supply() throws Exception;
}
