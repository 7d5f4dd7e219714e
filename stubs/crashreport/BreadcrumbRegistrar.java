package crashreport;

import breadcrumbs.PurchaseViewModel;

/**
 * Part of the Crashlytics stand-in (local log only): the analytics connector that takes the
 * receiver its analytics events go to as breadcrumbs.
 */
public interface BreadcrumbRegistrar {
    void setEventReceiver(PurchaseViewModel receiver);
}
