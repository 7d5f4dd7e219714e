/*
 * Base fragment holding app bar defaults that subclasses override: the app bar is shown with the
 * action_add title and lifts on scroll, while subtitle is null and the menu and navigation icon
 * resources are 0. onAddItem forwards to onNavigated, which does nothing unless overridden.
 */
package app.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valmevel.torlatix.R;

public abstract class BaseFragment extends Fragment {

    public final boolean hasAppBar;
    public final int titleResId;
    public final AppBarLiftMode appBarLiftMode;

    /**
     * These fields are final and fixed here, so a subclass changes the title or lift mode only by
     * overriding the getters.
     */
    public BaseFragment() {
        hasAppBar = true;
        titleResId = R.string.action_add;
        appBarLiftMode = AppBarLiftMode.LIFT_ON_SCROLL;
    }

    public int getTitleResId() {
        return titleResId;
    }

    @Nullable
    public String getSubtitle(){
        return null;
    }

    @MenuRes
    public int getMenuResId(){
        return 0;
    }

    /**
     * The default is no back button; a subclass opts in by overriding this.
     */
    public boolean shouldShowBackButton(){

        return false;
    }

    @DrawableRes
    public int getNavIconResId() {
        return 0;
    }

    public void onNavigated(){}

    // The main screen's add button; most screens open their add screen from onNavigated.
    public void onAddItem(){ onNavigated(); }

    public AppBarLiftMode getAppBarLiftMode(){
        return appBarLiftMode;
    }

}
