/*
 * Remembers which input mode a Material time or date picker was left in, so the next picker can
 * start in it. The constructor that is used fixes the mode: the time-picker constructor sets 0 and
 * the date-picker constructor sets 1. On dismiss, the matching branch reads the picker's state and
 * stores 0 or 1 in the default preferences under a key for that picker kind.
 */
package app.data;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Checkable;

import app.util.AppUtils;

import com.valmevel.torlatix.R;

public final class DismissListener  implements DialogInterface.OnDismissListener {
    /**
     * 0 means the dialog is a MaterialTimePicker, and any other value selects the date-picker
     * branch; only the constructors set it.
     */
    public final int mode;

    public final Context context;
    /**
     * Holds either picker kind. onDismiss casts it according to mode, so mode and the dialog's
     * real type must agree or the cast throws ClassCastException.
     */
    public final androidx.fragment.app.DialogFragment dialog;

    public DismissListener(
            com.google.android.material.datepicker.MaterialDatePicker dialog,
            Context context) {
        this.mode = 1;
        this.dialog = dialog;
        this.context = context;
    }

    public DismissListener(androidx.fragment.app.FragmentActivity context, com.google.android.material.timepicker.MaterialTimePicker dialog) {
        this.mode = 0;
        this.context = context;
        this.dialog = dialog;
    }


    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        switch (mode){
            case 0:
                Context context = this.context;
                com.google.android.material.timepicker.MaterialTimePicker timePicker = (com.google.android.material.timepicker.MaterialTimePicker) this.dialog;

                hf.z_2.p(context, "$context");
                hf.z_2.p(timePicker, "$dialog");
                kotlinx.serialization.json.Json json = CacheStoreKt.json;
                int i = 0;
                // Any non-zero input mode is stored as 1 and zero as 0, so a mode of 1 stores 1.
                if (timePicker.getInputMode() != 0) {
                    i = 1;
                }

                // apply() commits the preference change asynchronously, so dismissing the picker
                // does not block on disk.
                CacheStoreKt.getDefaultPreferences(context).edit().putInt("__time_picker_input_mode", i).apply();
                return;
            default:
                com.google.android.material.datepicker.MaterialDatePicker datePicker = (com.google.android.material.datepicker.MaterialDatePicker) this.dialog;
                Context context_ = this.context;
                hf.z_2.p(datePicker, "$dialog");
                hf.z_2.p(context_, "$context");
                // getView() is null once the fragment's view is gone, and then no toggle lookup
                // happens.
                View view = datePicker.getView();

                Boolean bool = null;
                View findViewById = null;
                if (view != null) {
                    findViewById = view.findViewById(R.id.mtrl_picker_header_toggle);
                }
                // If the header toggle is missing or is not Checkable, bool stays null, and that
                // null is what AppUtils.orFalse receives.
                boolean z = findViewById instanceof Checkable;
                Checkable checkable = z ? (Checkable) findViewById : null;


                if (checkable != null) {
                    bool = Boolean.valueOf(checkable.isChecked());
                }

                boolean orFalse = AppUtils.orFalse(bool);

                // Stores 1 when orFalse returns true and 0 otherwise, using the same 0/1 encoding
                // as the time-picker key.
                CacheStoreKt.getDefaultPreferences(context_).edit().putInt("__date_picker_input_mode", orFalse ? 1 : 0).apply();
        }
    }
}
