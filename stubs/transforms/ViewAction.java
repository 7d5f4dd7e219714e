// Stand-in: the accessibility view command of Material's side sheet
// (androidx.core.view.accessibility.AccessibilityViewCommand's role) under the name
// transforms.ViewAction; app.ui.sidesheet.CallbackDispatcher performs it on the sheet's view.
package transforms;

import android.view.View;

public interface ViewAction {
    boolean perform(View view);
}
