package support;

/**
 * Stand-in: androidx's ActivityResultContract.SynchronousResult under the name the app/contract
 * copies use: the result of a contract that is known without launching anything.
 */
public final class ListStore {
    public final Object value;

    public ListStore(Object value) {
        this.value = value;
    }
}
