/*
 * Holds the views of one instructor row as fields, so callers reach them without looking each one
 * up again. bind is the only way to build one. A caller inflates the layout first, then passes its
 * root to bind. bind finds each of the five children by id and hands them, with the root, to the
 * private constructor. If any child is absent, bind throws instead of returning a partial binding.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

/**
 * Binding for R.layout.layout_instructor_object: the avatar or, without one, the initials, the
 * name, the specialization and the More button.
 */
public final class ActionsBinding {
    /**
     * The view that bind was given. Callers add this to their parent or list, since the other
     * fields are its descendants.
     */
    @NonNull public final View rootView;
    @NonNull public final ImageView imgAvatar;
    @NonNull public final MaterialLetterIcon imgInitials;
    @NonNull public final MaterialTextView txtName;
    @NonNull public final MaterialTextView txtSpecialization;
    @NonNull public final ImageButton btnMore;

    private ActionsBinding(@NonNull View rootView, @NonNull ImageView imgAvatar, @NonNull MaterialLetterIcon imgInitials,
            @NonNull MaterialTextView txtName, @NonNull MaterialTextView txtSpecialization, @NonNull ImageButton btnMore) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.imgInitials = imgInitials;
        this.txtName = txtName;
        this.txtSpecialization = txtSpecialization;
        this.btnMore = btnMore;
    }

    /** Looks the views up in layout order and names the first one that is missing. */
    @NonNull
    public static ActionsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when the chain breaks it still holds the id that was
        // not found. For example, with the avatar and initials present but no name view, id ends
        // as R.id.txtName.
        int id = R.id.imgAvatar;
        ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
        if (imgAvatar != null) {
            id = R.id.imgInitials;
            MaterialLetterIcon imgInitials = ViewBindings.findChildViewById(rootView, id);
            if (imgInitials != null) {
                id = R.id.txtName;
                MaterialTextView txtName = ViewBindings.findChildViewById(rootView, id);
                if (txtName != null) {
                    id = R.id.txtSpecialization;
                    MaterialTextView txtSpecialization = ViewBindings.findChildViewById(rootView, id);
                    if (txtSpecialization != null) {
                        id = R.id.btnMore;
                        ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
                        if (btnMore != null) {
                            return new ActionsBinding(rootView, imgAvatar, imgInitials, txtName, txtSpecialization, btnMore);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message uses the resource name of that id,
        // taken from the row's own resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
