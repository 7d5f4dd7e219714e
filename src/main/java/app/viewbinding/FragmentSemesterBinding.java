package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

/**
 * One binding class for the two small layouts of the semester picker and the add-semester
 * dialog. content is the text view both have: the label of the "add ..." row
 * (R.layout.layout_add_item_object), or the name field of the dialog (R.layout.dialog_add_semester),
 * which titleInput also names. exampleText is the dialog's example line; titleInput and
 * exampleText are null for the row.
 */
public final class FragmentSemesterBinding {
    @NonNull public final View root;
    @NonNull public final TextView content;
    public final EditText titleInput;
    public final MaterialTextView exampleText;

    private FragmentSemesterBinding(View root, TextView content, EditText titleInput, MaterialTextView exampleText) {
        this.root = root;
        this.content = content;
        this.titleInput = titleInput;
        this.exampleText = exampleText;
    }

    /** Binds an "add ..." row: its label is R.id.txtTitle. */
    @NonNull
    public static FragmentSemesterBinding bind(@NonNull View view) {
        TextView label = view.findViewById(R.id.txtTitle);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txtTitle)));
        }
        return new FragmentSemesterBinding(view, label, null, null);
    }

    /** Inflates the add-semester dialog's content. */
    @NonNull
    public static FragmentSemesterBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_add_semester, null, false);
        int missingId = R.id.titleInput;
        EditText titleInput = root.findViewById(missingId);
        if (titleInput != null) {
            missingId = R.id.exampleText;
            MaterialTextView exampleText = root.findViewById(missingId);
            if (exampleText != null) {
                return new FragmentSemesterBinding(root, titleInput, titleInput, exampleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
