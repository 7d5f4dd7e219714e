package support;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stand-in: AppCompat's MenuBuilder under the name the merged class app.analytics.EventBridge uses. */
public class Menu2 extends MenuBuilder {
    public Menu2(Context context) {
        super(context);
    }
}
