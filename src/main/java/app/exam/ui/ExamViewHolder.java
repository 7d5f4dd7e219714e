package app.exam.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valmevel.torlatix.R;

import java.time.format.FormatStyle;

import app.core.SharedUtils;
import app.data.ResourceHelper;
import app.torlatix.models.Exam;
import app.util.AppUtils;
import recycler.BaseViewHolder;

/**
 * An exam row (R.layout.layout_event_object) of the exam list and the agenda. The list sets query
 * and listener before every bind. A tap opens the exam, a long press its menu (add a grade, edit,
 * delete), and a location that is a web address opens in the browser.
 */
public final class ExamViewHolder extends BaseViewHolder {
    public static final int ROW_TYPE = 2;

    public final Binding binding;
    public Exam exam;
    public ExamListener listener;
    /** The search query whose matches are highlighted in the title; never null. */
    public String query = "";

    public ExamViewHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = new Binding(itemView);
        itemView.setOnClickListener(new ExamClickListener(this, 1));
        itemView.setOnLongClickListener(view -> {
            new ExamClickListener(this, 0).onClick(view);
            return true;
        });
        binding.urlText.setOnClickListener(new ExamClickListener(this, 2));
    }

    /** A null exam is only stored, so clicks see the row as unbound. */
    public final void bind(Exam exam) {
        this.exam = exam;
        if (exam == null) {
            return;
        }
        Context context = itemView.getContext();
        ResourceHelper resources = SharedUtils.getResourceHelper(context);
        binding.startTime.setText(exam.startTime != null ? AppUtils.formatTime(exam.startTime, FormatStyle.SHORT) : "");
        binding.endTime.setText(exam.endTime != null ? AppUtils.formatTime(exam.endTime, FormatStyle.SHORT) : "");
        int highlightColor = resources.getThemeColor(R.attr.colorSecondary);
        binding.title.setText(AppUtils.highlightMatches(highlightColor, exam.title, query));
        String subjectTitle = exam.subject != null ? exam.subject.title : null;
        // The second line names the subject and the date, as the list is grouped by week.
        String date = exam.date != null ? AppUtils.formatDateStyled(exam.date, FormatStyle.MEDIUM) : "";
        binding.location.setText(subjectTitle != null && !subjectTitle.isEmpty() ? subjectTitle + " - " + date : date);
        String location = exam.location;
        boolean isLink = location != null && AppUtils.isUrl(location);
        // A web address is shown as a link; any other place as plain text, "-" when there is none.
        binding.urlText.setText(location != null && !location.isEmpty() ? location : "-");
        binding.urlText.setTextColor(resources.getThemeColor(isLink ? R.attr.colorPrimary : R.attr.colorOnSurface));
        binding.urlText.setClickable(isLink);
        int colorAttr = exam.subject != null && exam.subject.color != null ? exam.subject.color.colorAttr : R.attr.colorPrimary;
        int subjectColor = resources.getThemeColor(colorAttr);
        binding.icon.setColorFilter(subjectColor);
        binding.iconTint.setColorFilter(subjectColor);
    }

    /** The views of R.layout.layout_event_object that an exam row fills. */
    public static final class Binding {
        @NonNull public final TextView startTime;
        @NonNull public final TextView endTime;
        @NonNull public final TextView title;
        @NonNull public final TextView location;
        @NonNull public final TextView urlText;
        @NonNull public final ImageView icon;
        @NonNull public final ImageView iconTint;

        Binding(@NonNull View rootView) {
            this.startTime = require(rootView, R.id.startTime);
            this.endTime = require(rootView, R.id.endTime);
            this.title = require(rootView, R.id.title);
            this.location = require(rootView, R.id.location);
            this.urlText = require(rootView, R.id.urlText);
            this.icon = require(rootView, R.id.icon);
            this.iconTint = require(rootView, R.id.iconTint);
        }

        private static <T extends View> T require(View rootView, int id) {
            T view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            return view;
        }
    }
}
