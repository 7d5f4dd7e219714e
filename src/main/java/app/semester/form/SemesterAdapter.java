/*
 * Feeds the picker dialog's list with semester rows, optionally preceded by one add row at
 * position 0. The two row kinds are separate view types, so ListView recycles each layout on its
 * own. Each row view keeps its holder in its tag, and every getView call rebinds the semester and
 * listener onto it.
 */
package app.semester.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import java.util.List;

import app.torlatix.models.Semester;

public final class SemesterAdapter extends BaseAdapter {
    /**
     * Must be set before the list asks for its count, because getCount reads its size directly.
     */
    public List<? extends Semester> items;
    public boolean showAddItem;
    public SemesterActionListener listener;

    @Override
    public int getCount() {
        // Example: three semesters with the add row shown give a count of 4.
        return items.size() + (showAddItem ? 1 : 0);
    }

    // When the add row is shown it takes position 0 and shifts the semesters by one.
    @Override
    public Semester getItem(int position) {
        int p = showAddItem ? 1 : 0;
        if (p != 0 && position == 0) return null;
        // Example with the add row shown: position 2 maps to items.get(1).
        return items.get(position - p);
    }

    @Override
    public long getItemId(int position) {
        Semester item = getItem(position);
        // The add row has no semester and reports the fixed id 1234; semester rows report their
        // own id.
        return item != null ? item.id : 1234L;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the add row, which appears only at position 0 and only while showAddItem is
        // true; every other position is type 1.
        return !this.showAddItem || position != 0 ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent != null ? parent.getContext() : null;
        // Inflation needs the parent's context, so a null parent is rejected.
        if (context == null) throw new IllegalStateException("context not found in adapter".toString());

        int viewType = getItemViewType(position);

        // A recycled convertView already has the layout for viewType, because getViewTypeCount
        // returns 2 and ListView keeps recycled views per type.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(
                            viewType == 0
                                    ? R.layout.layout_add_item_object
                                    : R.layout.layout_semester_dialog_object,
                            parent,
                            false
                    );
        }

        if (viewType == 0) {
            AddButtonHolder viewHolder = null;
            Object object = convertView.getTag();
            if (object instanceof AddButtonHolder) {
                viewHolder = (AddButtonHolder) object;
            }
            if (viewHolder == null) {
                viewHolder = new AddButtonHolder(convertView);
            }

            viewHolder.presenter = listener;
            convertView.setTag(viewHolder);
        } else {
            SemesterViewHolder viewHolder = null;
            Object object = convertView.getTag();
            if (object instanceof SemesterViewHolder) {
                viewHolder = (SemesterViewHolder) object;
            }
            // A view whose tag holds no SemesterViewHolder gets a new one, and creating it also
            // installs the row's click listeners.
            if (viewHolder == null) viewHolder = new SemesterViewHolder(convertView);

            // The title is set to null text if getItem returns null; the more button set below is
            // visible only while the add row is shown.
            Semester semester = getItem(position);
            viewHolder.item = semester;
            String title = null;
            if (semester != null) {
                title = semester.title;
            }
            ((MaterialTextView) viewHolder.binding.txtSemesterTitle).setText(title);
            ((ImageButton) viewHolder.binding.btnMore).setVisibility(showAddItem ? View.VISIBLE : View.GONE);
            viewHolder.listener = listener;

            convertView.setTag(viewHolder);
        }

        return convertView;
    }
}
