package app.ext;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

import models.Purchase2;

/**
 * The purchase checks of app.util.AppUtils (isOverduePending, isUpcomingPending, ...) under the
 * name the premium screen uses, with the two it adds: whether a purchase still waits to be handled
 * and the scope a view model's jobs run in.
 */
public final class Extensions extends app.util.AppUtils {
    private Extensions() {
    }

    /**
     * A purchase that the store has not acknowledged yet: the server has not handled it, so it is
     * synced at once and can be restored.
     */
    public static boolean isUnhandled(Purchase2 purchase) {
        return purchase != null && !purchase.isAcknowledged;
    }

    /** The scope of the view model, cancelled when it is cleared. */
    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
