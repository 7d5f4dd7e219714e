// Stand-in for the minified name i.r_2: androidx.appcompat.app.AppCompatActivity, with the
// minified names that the app's activities call handed on to AppCompatActivity's own methods.
package i;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.z_2;

public abstract class r_2 extends AppCompatActivity {

    /** The activity's fragment controller: C.a() is getSupportFragmentManager(). */
    public final z_2 C = new z_2(this);

    public r_2() {
        super();
    }

    /** getOnBackPressedDispatcher. */
    public final OnBackPressedDispatcher a() {
        return getOnBackPressedDispatcher();
    }

    /** registerForActivityResult. */
    public final ActivityResultLauncher D(ActivityResultContract contract, ActivityResultCallback callback) {
        return registerForActivityResult(contract, callback);
    }

    /** getSupportActionBar. */
    public final ActionBar G() {
        return getSupportActionBar();
    }

    /** setSupportActionBar. */
    public final void J(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
