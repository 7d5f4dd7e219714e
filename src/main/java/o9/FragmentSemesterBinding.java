/*
 * Binds an already inflated "add" row by finding its title view. The private constructor leaves
 * bind as the only way to build one. bind fails at once, naming the missing id.
 */
package o9;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

/**
 * Binding for the "add ..." row of the pickers (R.layout.layout_add_item_object): its title.
 */
public final class FragmentSemesterBinding {
    @NonNull public final View rootView;
    @NonNull public final MaterialTextView txtTitle;

    private FragmentSemesterBinding(@NonNull View rootView, @NonNull MaterialTextView txtTitle) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
    }

    /**
     * rootView is kept as given; only txtTitle is looked up and checked.
     */
    @NonNull
    public static FragmentSemesterBinding bind(@NonNull View rootView) {
        MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
        if (txtTitle == null) {
            // getResourceName gives the id in the form package:id/txtTitle, so the message shows
            // which view was absent.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txtTitle)));
        }
        return new FragmentSemesterBinding(rootView, txtTitle);
    }
}
