/*
 * Inflates the number picker dialog's layout and checks that both child views exist before it
 * builds the binding. The private constructor leaves inflate as the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valmevel.torlatix.R;

/**
 * View binding of the number picker dialog (R.layout.dialog_number_picker): the picker and the
 * unit label beside it.
 */
public final class FragmentSemesterBinding {
    @NonNull public final View root;
    /**
     * Typed as plain View, so any caller that needs the picker's own methods has to cast.
     */
    @NonNull public final View numberPicker;
    @NonNull public final View textPickerUnit;

    private FragmentSemesterBinding(View root, View numberPicker, View textPickerUnit) {
        this.root = root;
        this.numberPicker = numberPicker;
        this.textPickerUnit = textPickerUnit;
    }

    @NonNull
    public static FragmentSemesterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root that has no parent's
        // layout params; the caller decides where it goes.
        View root = inflater.inflate(R.layout.dialog_number_picker, null, false);
        // missingId is moved forward before each lookup, so a failure names the view that was
        // actually missing. If numberPicker is absent, the message names numberPicker; if it is
        // found but textPickerUnit is absent, the message names textPickerUnit.
        int missingId = R.id.numberPicker;
        View numberPicker = ViewBindings.findChildViewById(root, R.id.numberPicker);
        if (numberPicker != null) {
            missingId = R.id.textPickerUnit;
            View textPickerUnit = ViewBindings.findChildViewById(root, R.id.textPickerUnit);
            if (textPickerUnit != null) {
                return new FragmentSemesterBinding(root, numberPicker, textPickerUnit);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
