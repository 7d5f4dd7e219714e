// Stand-in for the minified name u7.i_2:
// com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener, whose method
// the app implements under the name onMenuItemClick (the same method serves its popup menus).
package u7;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;

public interface i_2 extends NavigationBarView.OnItemSelectedListener {

    boolean onMenuItemClick(MenuItem item);

    @Override
    default boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return onMenuItemClick(item);
    }
}
