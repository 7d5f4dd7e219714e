/*
 * Holds one task row. The constructor finds the row's views, builds the binding and wires the more
 * button, the row click and the completion checkbox; bind then fills the views from a Task2. The
 * adapter sets showDate, searchQuery and listener before each bind call, and bind stores the task
 * that the checkbox listener later reads. Title and details are passed through
 * AppUtils.highlightMatches with the theme's secondary color and the current query.
 */
package app.tasks.bind;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import d2.t1_2;

import hf.z_2;

import java.time.LocalDate;
import java.time.format.FormatStyle;


import p9.AssignmentItemBinding;

import app.core.SharedUtils;

import app.util.AppUtils;

import app.torlatix.models.Task2;

public final class TaskViewHolder extends t1_2 {
    public static final int DEFAULT_VIEW_TYPE = 0;

    public final AssignmentItemBinding binding;

    public Task2 task;

    public boolean showDate;

    public TaskActionListener listener;

    public String searchQuery;

    /**
     * Each required view is looked up in turn, and id is moved forward before each lookup, so on
     * failure id names the first missing view; for example, a row without imgFlag throws naming
     * R.id.imgFlag.
     */
    public TaskViewHolder(View view) {
        super(view);
        int id = R.id.badgeContainer;
        LinearLayout badgeContainer = (LinearLayout) b2.e_2.h(view, R.id.badgeContainer);
        if (badgeContainer != null) {
            id = R.id.btnMore;
            ImageButton btnMore = (ImageButton) b2.e_2.h(view, R.id.btnMore);
            if (btnMore != null) {
                id = R.id.chbTitle;
                MaterialCheckBox chbTitle = (MaterialCheckBox) b2.e_2.h(view, R.id.chbTitle);
                if (chbTitle != null) {
                    id = R.id.imgFlag;
                    ImageView imgFlag = (ImageView) b2.e_2.h(view, R.id.imgFlag);
                    if (imgFlag != null) {
                        id = R.id.imgHasAttachments;
                        ImageView imgHasAttachments = (ImageView) b2.e_2.h(view, R.id.imgHasAttachments);
                        if (imgHasAttachments != null) {
                            id = R.id.imgHasReminder;
                            ImageView imgHasReminder = (ImageView) b2.e_2.h(view, R.id.imgHasReminder);
                            if (imgHasReminder != null) {
                                id = R.id.imgWarning;
                                ImageView imgWarning = (ImageView) b2.e_2.h(view, R.id.imgWarning);
                                if (imgWarning != null) {
                                    id = R.id.txtDetails;
                                    MaterialTextView txtDetails = (MaterialTextView) b2.e_2.h(view, R.id.txtDetails);
                                    if (txtDetails != null) {
                                        id = R.id.txtLocation;
                                        MaterialTextView txtLocation = (MaterialTextView) b2.e_2.h(view, R.id.txtLocation);
                                        if (txtLocation != null) {
                                            id = R.id.txtTitle;
                                            MaterialTextView txtTitle = (MaterialTextView) b2.e_2.h(view, R.id.txtTitle);
                                            if (txtTitle != null) {
                                                this.binding = new AssignmentItemBinding((MaterialCardView) view,
                                                        badgeContainer, btnMore, chbTitle, imgFlag, imgHasAttachments,
                                                        imgHasReminder, imgWarning, txtDetails, txtLocation, txtTitle);

                                                // The more button and the whole row share
                                                // TaskMenuClickListener, told apart by 0 and 1.
                                                btnMore.setOnClickListener(new TaskMenuClickListener(this, 0));

                                                ((MaterialCheckBox) binding.chbTitle)
                                                        .setOnCheckedChangeListener((button, checked) -> {
                                                            // Only a change by the user counts: bind sets the box to the
                                                            // task's own state, which changes nothing. The toggle runs
                                                            // 200 ms later, after the box has animated.
                                                            if (task != null && listener != null && checked != task.isCompleted) {
                                                                new android.os.Handler(android.os.Looper.getMainLooper())
                                                                        .postDelayed(new TaskCompletionRunnable(this, 0), 200L);
                                                            }
                                                        });

                                                view.setOnClickListener(new TaskMenuClickListener(this, 1));

                                                // The query starts empty so that a bind before the
                                                // adapter assigns one still has a value.
                                                this.searchQuery = "";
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void bind(Task2 task) {
        // The task is stored before the null check, so binding null clears it and the checkbox
        // listener then does nothing.
        this.task = task;

        if (task == null) {
            return;
        }

        Context context = this.itemView.getContext();
        z_2.o(context, "getContext(...)");
        // The color is resolved on every bind from the row's own context, so it follows that
        // view's theme.
        int colorSecondary = SharedUtils.getResourceHelper(context).resolveColor(R.attr.colorSecondary);


        ((MaterialTextView) binding.txtTitle).setText(AppUtils.highlightMatches(colorSecondary, task.title, this.searchQuery));

        LocalDate localDate = task.date;
        String string = task.location;
        // With a date and showDate set, the location (followed by " - " when not empty) goes to
        // i_2.t together with the medium-style date; otherwise only the location is shown.
        // task.location is read without a null check.
        String locationText = localDate != null && this.showDate
                ? com.google.android.material.datepicker.i_2.t(string.length() > 0 ? string.concat(" - ") : string,
                        AppUtils.formatDateStyled(localDate, FormatStyle.MEDIUM))
                : string;
        ((MaterialTextView) binding.txtLocation).setText(locationText);
        MaterialTextView txtLocation = (MaterialTextView) binding.txtLocation;
        z_2.o(txtLocation, "txtLocation");
        // 0 and 8 are View.VISIBLE and View.GONE; the location line hides only when the location
        // is empty and no date is to be shown.
        txtLocation.setVisibility((string.length() > 0 || (localDate != null  && this.showDate)) ? 0 : 8);

        ((MaterialTextView) binding.txtDetails).setText(AppUtils.highlightMatches(colorSecondary, task.details, this.searchQuery));
        MaterialTextView txtDetails = (MaterialTextView) binding.txtDetails;
        z_2.o(txtDetails, "txtDetails");
        // Details hide when empty; task.details must not be null.
        txtDetails.setVisibility(task.details.length() > 0 ? 0 : 8);


        boolean isCompleted = task.isCompleted;
        ((MaterialCheckBox) binding.chbTitle).setChecked(isCompleted);
        ImageView imgFlag = (ImageView) binding.imgFlag;
        z_2.o(imgFlag, "imgFlag");
        imgFlag.setVisibility(task.isFlagged ? 0 : 8);
        ImageView imgWarning = (ImageView) binding.imgWarning;
        z_2.o(imgWarning, "imgWarning");
        // The warning shows only for an unfinished task whose date is before today: a task due
        // yesterday shows it, while one due today or undated does not.
        imgWarning.setVisibility((!isCompleted && localDate != null && localDate.compareTo(LocalDate.now()) < 0) ? 0 : 8);
        ImageView imgHasReminder = (ImageView) binding.imgHasReminder;
        z_2.o(imgHasReminder, "imgHasReminder");
        // The reminder icon shows whenever any reminder is set.
        imgHasReminder.setVisibility(task.reminder != null ? 0 : 8);
        ImageView imgHasAttachments = (ImageView) binding.imgHasAttachments;
        z_2.o(imgHasAttachments, "imgHasAttachments");
        // The attachments list must not be null; an empty list hides the icon.
        imgHasAttachments.setVisibility(task.attachments.isEmpty() ? 8 : 0);
    }
}
