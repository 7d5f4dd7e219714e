/*
 * Applies one view-model value to the task screen. The kind set by the constructor decides whether
 * that value is an EditMode that restyles the whole form or a Boolean that tints the primary
 * button. For a mode it sets the action-bar title and up icon, the button label and the row hints.
 * It then enables or disables the rows, renders the location, shows or hides the attachment list,
 * and updates the list adapter. It reads the view model's location and attachments at call time,
 * so each call reflects their current values, and it ends with the activity's updateState(false).
 */
package app.tasks.bind;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.button.MaterialButton;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.tasks.AddTaskActivity;

import app.attachment.ui.AttachmentAdapter;
import app.data.ResourceHelper;
import app.ui.EditMode;
import app.util.AppUtils;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 updates the task screen for an {@link EditMode}; kind 1 tints the
 * action button from a Boolean.
 */
public final class AddTaskModeBinder extends Lambda implements Function1 {
    /**
     * Set only by which constructor is called: 0 means EditMode input, and any other value means
     * Boolean input.
     */
    public final int kind;
    public final AddTaskActivity activity;
    public final ResourceHelper resources;

    /**
     * Activity-first argument order selects kind 0.
     */
    public AddTaskModeBinder(AddTaskActivity b, ResourceHelper renderer) { super(1); this.kind = 0; this.activity = b; this.resources = renderer; }

    /**
     * Resources-first argument order selects kind 1.
     */
    public AddTaskModeBinder(ResourceHelper renderer, AddTaskActivity b) { super(1); this.kind = 1; this.resources = renderer; this.activity = b; }

    @Override
    public final Object invoke(Object obj) {
        // On this path obj must be a non-null Boolean, because it is unboxed directly.
        if (kind != 0) {
            Boolean enabled = (Boolean) obj;
            // False picks the grey color resource and true picks the theme's primary attribute;
            // both are resolved through getThemeColor.
            int color = resources.getThemeColor(!enabled.booleanValue() ? R.color.colorGrey : R.attr.colorPrimary);
            ((MaterialButton) activity.binding.includedBinding.btnPrimary).setBackgroundTintList(ColorStateList.valueOf(color));
            return Unit.INSTANCE;
        }
        EditMode m = (EditMode) obj;
        // ADDING and EDITING share one layout and differ only in the title. A mode that matches
        // neither branch skips both but still gets the enable and disable steps below.
        if (m == EditMode.ADDING || m == EditMode.EDITING) {
            ActionBar ab = activity.getSupportActionBar();
            if (ab != null) ab.setTitle(m == EditMode.ADDING ? R.string.title_addTask : R.string.title_editTask);
            ActionBar ab1 = activity.getSupportActionBar();
            if (ab1 != null) ab1.setHomeAsUpIndicator(R.drawable.ic_action_close);
            MaterialButton b = (MaterialButton) activity.binding.includedBinding.btnPrimary;
            b.setText(R.string.action_save);
            activity.binding.row3.setHint(R.string.hint_details);
            // The details row gets a 120 dp minimum height while editing and 180 dp while viewing.
            activity.binding.row3.setTextMinHeight(resources.dpToPixels(120f));
            activity.binding.row5.setHint(R.string.action_setReminder);
            activity.binding.row4.setHint(R.string.hint_location);
            // The attachments row hint is cleared while editing; when viewing, it shows a
            // none-text only if the list is empty.
            activity.binding.row1.setHint("");
        } else if (m == EditMode.VIEWING) {
            ActionBar ab = activity.getSupportActionBar();
            if (ab != null) ab.setTitle(R.string.title_viewTask);
            ActionBar ab1 = activity.getSupportActionBar();
            if (ab1 != null) ab1.setHomeAsUpIndicator(R.drawable.ic_action_back);
            MaterialButton b = (MaterialButton) activity.binding.includedBinding.btnPrimary;
            b.setText(R.string.action_edit);
            activity.binding.row3.setHint(R.string.hint_noDetails);
            activity.binding.row3.setTextMinHeight(resources.dpToPixels(180f));
            activity.binding.row5.setHint(R.string.hint_noReminder);
            activity.binding.row4.setHint(R.string.hint_noLocation);

            // A null attachments value counts as empty, just like an empty list.
            Collection _list = (Collection) activity.getViewModel().attachments.getValue();
            String lh = _list != null && !_list.isEmpty() ? "" : activity.getString(R.string.hint_noAttachments);
            activity.binding.row1.setHint(lh);
        }
        // Every row below is enabled exactly when not viewing; row4's enabled state is then
        // overridden.
        boolean isViewing = m == EditMode.VIEWING;
        boolean interactive = !isViewing;
        activity.binding.row7.setEnabled(interactive);
        activity.binding.row3.setEnabled(interactive);
        activity.binding.row2.setEnabled(interactive);
        activity.binding.row5.setEnabled(interactive);
        activity.binding.row6.setEnabled(interactive);
        activity.binding.row4.setEnabled(interactive);
        // A null location is treated as empty before the link test.
        String loc = (String) activity.getViewModel().location.getValue();
        if (loc == null) loc = "";
        boolean isLink = AppUtils.isLink(loc);
        // While editing the location row is always enabled. While viewing it stays enabled only if
        // its text is a link, which overrides the setEnabled call above.
        activity.binding.row4.setEnabled(!isViewing || isLink ? true : false);
        // Editability follows the mode alone, so a link shown while viewing is enabled but not
        // editable.
        activity.binding.row4.setEditable(interactive);
        if (!isViewing || !isLink) {
            activity.binding.row4.setText(loc);
        } else {
            int accent = resources.getThemeColor(R.attr.colorPrimary);
            // A link in viewing mode is passed to highlightMatches as both the text and the match,
            // using the primary color.
            activity.binding.row4.setText(AppUtils.highlightMatches(accent, loc, loc));
        }
        activity.binding.row1.setSecondaryVisible(interactive);
        View rv = activity.binding.list;

        Collection _list = (Collection) activity.getViewModel().attachments.getValue();
        boolean hasData = !(_list == null || _list.isEmpty());
        // The list is hidden only when viewing with no attachments. Viewing with an empty list
        // gives GONE; editing with an empty list stays VISIBLE.
        rv.setVisibility(isViewing && !hasData ? View.GONE : View.VISIBLE);

        // The adapter is updated only if it is an AttachmentAdapter; any other adapter, or none,
        // is skipped.
        AttachmentAdapter adapter = activity.binding.list.getAdapter() instanceof AttachmentAdapter

                ?
                (AttachmentAdapter) activity.binding
                        .list.getAdapter()

                : null;

        if (adapter != null) {
            // notifyDataSetChanged makes the rows rebind so they pick up the new add-button flag.
            adapter.addButtonVisible = interactive;
            adapter.notifyDataSetChanged();
        }
        // Runs only after every view change above has been applied.
        activity.updateState(false);
        return Unit.INSTANCE;
    }
}
