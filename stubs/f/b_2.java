// Stand-in for the minified name f.b_2: androidx.activity.result.ActivityResultCallback, whose
// method the app's callbacks implement as b(result).
package f;

import androidx.activity.result.ActivityResultCallback;

public interface b_2 extends ActivityResultCallback<Object> {

    /** onActivityResult. */
    void b(Object result);

    @Override
    default void onActivityResult(Object result) {
        b(result);
    }
}
