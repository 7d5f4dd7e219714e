/*
 * Handles a tap in ItemPickerDialog's list: it finds a listener, hands it the tapped option and
 * closes the dialog.
 */
package app.dialogs;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final DateOptionsAdapter adapter;
    public final ItemPickerDialog dialog;

    public ItemClickListener(ItemPickerDialog dialog, DateOptionsAdapter adapter) {
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int defaultValue = ItemPickerDialog.DEFAULT_VALUE;
        final ItemPickerDialog dialog = this.dialog;
        final DateOptionsAdapter adapter = this.adapter;
        // The parent fragment is checked first and wins when it implements ItemPickedListener.
        final Fragment parentFragment = dialog.getParentFragment();
        ItemPickedListener listener = null;
        final ItemPickedListener parentListener;
        if (parentFragment instanceof ItemPickedListener) {
            parentListener = (ItemPickedListener) parentFragment;
        } else {
            parentListener = null;
        }

        // Fall back to the activity when the parent fragment doesn't listen
        if (parentListener == null) {
            final FragmentActivity activity = dialog.getActivity();
            if (activity instanceof ItemPickedListener) {
                listener = (ItemPickedListener) activity;
            }
        } else {
            listener = parentListener;
        }

        // When no listener is found, the tap is ignored and the dialog stays open.
        if (listener != null) {
            // The adapter's option at the tapped position is cast to ClassTypeOption, so every
            // entry in options must be one.
            listener.onItemPicked((ClassTypeOption) adapter.options.get(position));
            dialog.dismiss();
        }

    }
}
