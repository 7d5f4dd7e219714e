/*
 * Binds one assignment row of a list. The constructor gathers the row's child views into an
 * AssignmentItemBinding and attaches two RowClickListener instances: kind 0 goes on the overflow
 * button and kind 1 on the whole row. bind then copies an Assignment into those views. It
 * highlights query matches in the title and description, can append the due date to the subject
 * line, and shows or hides the indicator icons. The listItem, assignment, query and showDate
 * fields are public and are read by the listeners and by bind, so query and showDate must be set
 * before bind for them to take effect.
 */
package app.assignments;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import d2.t1_2;

import java.time.format.FormatStyle;

import app.core.SharedUtils;
import databinding.AssignmentItemBinding;
import app.torlatix.models.Assignment;
import util.AppUtils;

public final class AssignmentViewHolder extends t1_2 {
    public static final int TYPE_ITEM = 0;

    /**
     * Entry that owns this row. RowClickListener and ToggleStatusTask cast it to ItemClickHandler
     * to find the hosting fragment, so it must be set to one before clicks arrive.
     */
    public ListEntry listItem;
    /**
     * Assignment last passed to bind. It may be null; then a row click does nothing, and the menu
     * items show the mark-as-completed and add-star texts.
     */
    public Assignment assignment;
    public final AssignmentItemBinding binding;

    /**
     * Search text whose matches get highlighted in the title and description. Only bind reads it,
     * so changing it needs another bind call to repaint the row.
     */
    public String query = "";
    /**
     * When true, bind writes the subject title plus the due date into the subject line instead of
     * the title alone.
     */
    public boolean showDate;

    public AssignmentViewHolder(View view) {
        super(view);

        // Look up every child view; the id of the first missing one is reported.
        int missingId = R.id.badgeContainer;
        LinearLayout badgeContainer = (LinearLayout) b2.e_2.h(view, R.id.badgeContainer);
        if (badgeContainer != null) {
            missingId = R.id.btnMore;
            ImageButton btnMore = (ImageButton) b2.e_2.h(view, R.id.btnMore);
            if (btnMore != null) {
                missingId = R.id.imgCompleted;
                ImageView imgCompleted = (ImageView) b2.e_2.h(view, R.id.imgCompleted);
                if (imgCompleted != null) {
                    missingId = R.id.imgHasAttachments;
                    ImageView imgHasAttachments = (ImageView) b2.e_2.h(view, R.id.imgHasAttachments);
                    if (imgHasAttachments != null) {
                        missingId = R.id.imgHasReminder;
                        ImageView imgHasReminder = (ImageView) b2.e_2.h(view, R.id.imgHasReminder);
                        if (imgHasReminder != null) {
                            missingId = R.id.imgIcon;
                            ImageView imgIcon = (ImageView) b2.e_2.h(view, R.id.imgIcon);
                            if (imgIcon != null) {
                                missingId = R.id.imgImportant;
                                ImageView imgImportant = (ImageView) b2.e_2.h(view, R.id.imgImportant);
                                if (imgImportant != null) {
                                    missingId = R.id.txtDescription;
                                    MaterialTextView txtDescription = (MaterialTextView) b2.e_2.h(view, R.id.txtDescription);
                                    if (txtDescription != null) {
                                        missingId = R.id.txtSubjectName;
                                        MaterialTextView txtSubjectName = (MaterialTextView) b2.e_2.h(view, R.id.txtSubjectName);
                                        if (txtSubjectName != null) {
                                            missingId = R.id.txtTitle;
                                            MaterialTextView txtTitle = (MaterialTextView) b2.e_2.h(view, R.id.txtTitle);
                                            if (txtTitle != null) {
                                                // The root view is cast to MaterialCardView, so the
                                                // layout's root must be that type or a
                                                // ClassCastException is thrown.
                                                this.binding = new AssignmentItemBinding((MaterialCardView) view, badgeContainer,
                                                        btnMore, imgCompleted, imgHasAttachments, imgHasReminder, imgIcon,
                                                        imgImportant, txtDescription, txtSubjectName, txtTitle);
                                                // Kind 0 makes the listener build the item menu, and
                                                // kind 1 opens the assignment. Both keep this holder
                                                // and read its fields at click time, so later binds
                                                // need no new listeners.
                                                btnMore.setOnClickListener(new RowClickListener(this, 0));
                                                view.setOnClickListener(new RowClickListener(this, 1));
                                                // Returning here skips the throw below, which is
                                                // reached only when one of the lookups came back
                                                // null.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This gives the full name, such as com.valmevel.torlatix:id/btnMore, rather than
        // the bare integer id.
        String resourceName = view.getResources().getResourceName(missingId);
        // Failing in the constructor means a holder never exists with a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores the assignment first, even when it is null, so the listeners see the current value.
     * On null it returns at once and the views keep what the previous assignment put there.
     */
    public final void bind(Assignment assignment) {
        this.assignment = assignment;
        if (assignment == null) return;

        Context localxContext = itemView.getContext();

        var resources = SharedUtils.getResourceHelper(localxContext);
        // The theme's colorSecondary is used as the highlight colour for query matches in both
        // texts.
        int highlightColor = resources.getThemeColor(R.attr.colorSecondary);
        var binding = this.binding;
        binding.txtTitle.setText(AppUtils.highlightMatches(highlightColor, assignment.title, query));
        binding.txtDescription.setText(AppUtils.highlightMatches(highlightColor, assignment.description, query));
        if (showDate) {
            // Example: a subject titled Math with showDate true gives "Math - " followed by the
            // due date in the MEDIUM format style. Both branches expect assignment.subject to be
            // non-null.
            binding.txtSubjectName.setText(String.format("%s - %s", assignment.subject.title, AppUtils.formatDateStyled(assignment.dueDate, FormatStyle.MEDIUM)));
        } else {
            binding.txtSubjectName.setText(assignment.subject.title);
        }

        var description = binding.txtDescription;
        // An empty description hides the view entirely instead of leaving a blank line. length()
        // is called directly, so description must be non-null.
        description.setVisibility(assignment.description.length() > 0 ? View.VISIBLE : View.GONE);

        var importantIndicator = binding.imgImportant;
        importantIndicator.setVisibility(assignment.isImportant ? View.VISIBLE : View.GONE);

        var completedIndicator = binding.imgCompleted;
        completedIndicator.setVisibility(assignment.isCompleted ? View.VISIBLE : View.GONE);

        var reminderIndicator = binding.imgHasReminder;
        // The reminder icon depends only on whether a reminder object is present, not on its
        // contents.
        reminderIndicator.setVisibility(assignment.reminder != null ? View.VISIBLE : View.GONE);

        var attachmentsIndicator = binding.imgHasAttachments;
        attachmentsIndicator.setVisibility(assignment.attachments.isEmpty() ? View.GONE : View.VISIBLE);

        // The subject's colour is a theme attribute resolved in this context. The one resolved
        // value is used both as the icon's colour filter and as the subject text colour.
        int subjectColorId = resources.getThemeColor(assignment.subject.color.colorAttr);
        binding.imgIcon.setColorFilter(subjectColorId);
        binding.txtSubjectName.setTextColor(subjectColorId);
    }
}
