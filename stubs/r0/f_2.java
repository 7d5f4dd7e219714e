// Stand-in for the minified name r0.f_2:
// androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition, whose method the app implements
// as c().
package r0;

import androidx.core.splashscreen.SplashScreen;

public interface f_2 extends SplashScreen.KeepOnScreenCondition {

    /** shouldKeepOnScreen. */
    boolean c();

    @Override
    default boolean shouldKeepOnScreen() {
        return c();
    }
}
