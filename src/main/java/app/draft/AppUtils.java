package app.draft;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

/**
 * The app's shared helpers (app.util.AppUtils) under the name this package's callers use, with
 * the null checks of its Kotlin callers and the scope of a view model.
 */
public final class AppUtils extends app.util.AppUtils {
    private AppUtils() {
    }

    public static <T> T requireNonNull(T value) {
        return Objects.requireNonNull(value);
    }

    /** Throws when text is null or empty. */
    public static String checkNotEmpty(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** The coroutine scope of a view model: its work ends when the view model is cleared. */
    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
