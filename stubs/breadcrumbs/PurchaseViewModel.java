package breadcrumbs;

/**
 * Part of the Crashlytics stand-in: the breadcrumb receiver under the name the merged class
 * app.analytics.EventBridge uses; it writes to its reporting core.
 */
public final class PurchaseViewModel {
    public final AssignmentViewHolder core;

    public PurchaseViewModel(AssignmentViewHolder core) {
        this.core = core;
    }
}
