/*
 * Handles MainActivity's popup menu choices: the profile and change-password items open their
 * activities, sign-out cancels a pending token refresh callback and passes ClearCacheAction to
 * b_2.d0, and any other item goes to EventBridge through a fresh NavigationBar. It also answers
 * c() from the view model's initialized flag, which case 5 of MainActivityTask sets.
 */
package app.ui;

import android.content.Intent;
import android.view.MenuItem;

import com.google.firebase.auth.FirebaseAuth;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.profile.ChangePasswordActivity;
import com.valmevel.torlatix.ui.profile.ProfileActivity;

import app.analytics.EventBridge;
import auth.AuthUtils;
import bg.l0_2;
import g9.h_2;
import g9.t_2;
import hf.z_2;
import navbar.NavigationBar;
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener;
import r0.f_2;
import app.sync.ClearCacheAction;
import app.sync.UserSessionViewModel;
import u7.i_2;
import u8.b_2;
import util.AppUtils;

public final class MainMenuCallback implements OnMenuItemClickListener, i_2, f_2 {
    public final MainActivity activity;

    public MainMenuCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Returns true while the view model's initialized flag is still false and false once it is
     * set.
     */
    @Override
    public final boolean c() {
        boolean z = MainActivity.needsRecreate;
        MainActivity mainActivity = this.activity;
        z_2.p(mainActivity, "this$0");
        return !mainActivity.getViewModel().initialized;
    }

    /**
     * Returns true for the three items handled directly; for other items the result is the
     * negation of what EventBridge reports.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean z = MainActivity.needsRecreate;
        MainActivity mainActivity = this.activity;
        z_2.p(mainActivity, "this$0");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_profile) {
            mainActivity.startActivity(new Intent(mainActivity, ProfileActivity.class));
        } else if (itemId == R.id.action_changePassword) {
            mainActivity.startActivity(new Intent(mainActivity, ChangePasswordActivity.class));
        } else if (itemId == R.id.action_signOut) {
            // userSession.getClass() on the next line acts as a null check: a null store throws
            // NullPointerException there, before sign-out touches FirebaseAuth.
            UserSessionViewModel userSession = AppUtils.getApplication(mainActivity.getViewModel()).getSessionStore();
            userSession.getClass();
            FirebaseAuth firebaseAuth = AuthUtils.getFirebaseAuth$default();
            firebaseAuth.m();
            // After firebaseAuth.m(), any queued callback e on handler d of the token refresh
            // manager is removed; when r is null there is nothing to cancel.
            t_2 tokenRefreshManager = firebaseAuth.r;
            if (tokenRefreshManager != null) {
                h_2 tokenRefreshHandler = tokenRefreshManager.b;
                tokenRefreshHandler.d.removeCallbacks(tokenRefreshHandler.e);
            }
            // ClearCacheAction gets the session store read at the start of this branch.
            b_2.d0(z_2.b(l0_2.a), null, new ClearCacheAction(userSession, null), 3);
        } else {
            // The navigation rail's items go to its menu handling (EventBridge), which returns
            // false for a shown screen; the menu item and unknown items are not consumed.
            NavigationBar rail = new NavigationBar();
            rail.itemSelectedListener = this;
            return !new EventBridge(rail, 0).onMenuItemSelected(null, menuItem);
        }
        // Reached only from the profile, change-password and sign-out branches, so these three
        // items are always consumed.
        return true;
    }
}
