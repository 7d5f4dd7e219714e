package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.valmevel.torlatix.R;

/**
 * One binding class shared by several small layouts; variant tells which layout it holds. The
 * root is always set, the other views only for the layouts that have them:
 * 17 the settings screen (root CoordinatorLayout, app bar, toolbar), 23 a color choice (root
 * FrameLayout, color card, check mark), the notification-time dialog (root ConstraintLayout,
 * number picker) and the "add ..." row of the pickers (its label).
 */
public final class FragmentSemesterBinding {
    public static final int VARIANT_LABEL = 0;
    public static final int VARIANT_NUMBER_PICKER = 1;

    @NonNull public final View root;
    public final View content;
    public final View accessory;
    public final View label;
    public final View numberPicker;
    public final int variant;

    public FragmentSemesterBinding(@NonNull View root, View content, View accessory, int variant) {
        this(root, content, accessory, null, null, variant);
    }

    private FragmentSemesterBinding(View root, View content, View accessory, View label, View numberPicker, int variant) {
        this.root = root;
        this.content = content;
        this.accessory = accessory;
        this.label = label;
        this.numberPicker = numberPicker;
        this.variant = variant;
    }

    /** Binds an "add ..." row (R.layout.layout_add_item_object): its label is R.id.txtTitle. */
    @NonNull
    public static FragmentSemesterBinding bind(@NonNull View view) {
        View label = view.findViewById(R.id.txtTitle);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txtTitle)));
        }
        return new FragmentSemesterBinding(view, null, null, label, null, VARIANT_LABEL);
    }

    /** Inflates the notification-time dialog content: a single number picker. */
    @NonNull
    public static FragmentSemesterBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_notification_time, null, false);
        View numberPicker = root.findViewById(R.id.numberPicker);
        if (numberPicker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.numberPicker)));
        }
        return new FragmentSemesterBinding(root, null, null, null, numberPicker, VARIANT_NUMBER_PICKER);
    }
}
