/*
 * Runnable that performs one deferred action on the preferences activity, picked by kind. Kind 0
 * applies pending changes, kinds 1 and 2 both recreate the activity, and any other value re-checks
 * the stored font. The activity is captured at construction, so the task acts on that instance
 * whenever it runs.
 */
package app.preferences.support;

import app.core.SharedUtils;
import app.data.CacheStoreKt;
import app.runtime.ArrayUtils;
import kotlin.jvm.internal.Intrinsics;
import app.widget.FontOption;
import com.valmevel.torlatix.ui.preferences.PreferencesActivity;

public final class PreferencesActivityTask implements Runnable {
    public final int kind;
    public final PreferencesActivity activity;

    public PreferencesActivityTask(PreferencesActivity preferencesActivity, int kind) {
        this.kind = kind;
        this.activity = preferencesActivity;
    }

    @Override
    public final void run() {
        int flags;
        int kind = this.kind;
        PreferencesActivity preferencesActivity = this.activity;
        switch (kind) {
            case 0:
                flags = PreferencesActivity.DEFAULT_FLAGS;
                // Throws if the captured activity is null, before any action is taken.
                Intrinsics.checkNotNullParameter(preferencesActivity, "this$0");
                preferencesActivity.applyPendingChanges();
                return;
            case 1:
                flags = PreferencesActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(preferencesActivity, "this$0");
                // recreate sends the activity back through its lifecycle so it is rebuilt.
                preferencesActivity.recreate();
                return;
            case 2:
                flags = PreferencesActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(preferencesActivity, "this$0");
                preferencesActivity.recreate();
                return;
            default:
                flags = PreferencesActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(preferencesActivity, "this$0");
                FontOption.Companion.getClass();
                // The fonts currently offered; the stored font is tested for membership in this
                // array.
                FontOption[] fontFamilies = SharedUtils.getFontFamilies();
                // Fall back to the theme's font when the stored one is no longer offered
                if (!ArrayUtils.contains(CacheStoreKt.getAppFont(preferencesActivity), fontFamilies)) {
                    // The replacement comes from the current theme through
                    // SharedUtils.getFontForTheme; when the stored font is still offered, nothing
                    // changes.
                    preferencesActivity.applyFont(SharedUtils.getFontForTheme(CacheStoreKt.getAppTheme(preferencesActivity)));
                    return;
                }
                return;
        }
    }
}
