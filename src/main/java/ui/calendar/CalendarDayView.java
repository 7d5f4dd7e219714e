/*
 * Draws one calendar day as a rounded card with the day-of-month number in the centre and a bottom
 * row of small marks: one bookmark, three stars and three dots. setDate and setShowIndicators call
 * updateMarks, which first hides every mark. It then fills at most three slots, in order, from
 * semester, holiday and purchase dates, exams, events, assignments and tasks, all read through the
 * host fragment's view model, and stores each mark's resolved color in that mark's view tag.
 * updateColors reads those tags with the selected, today and readOnly flags to color the card, the
 * text and the marks. setSelected, setToday and setReadOnly only recolor, and a click passes the
 * current date to onDateSelectListener.
 */
package ui.calendar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import androidx.lifecycle.LiveData;

import app.calendar.CalendarFragment;
import app.calendar.StateDelegate;
import app.core.SharedUtils;
import app.data.CacheStoreKt;
import app.data.Feature;
import app.data.ResourceHelper;
import app.sync.AssignmentsState;
import app.sync.GradesLiveData;
import app.sync.ExamsState;
import app.sync.UserSemesterLiveData;
import app.util.AppUtils;
import app.widget.AppUtilsKt;

import stdlib.ArrayUtils;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import widget.ColorImageView;

import views.ChildViewIterator;

import app.torlatix.models.Assignment;
import app.torlatix.models.Event;
import app.torlatix.models.Exam;
import app.torlatix.models.Holiday;
import models.Purchase2;
import app.torlatix.models.Semester;
import app.torlatix.models.Subject;
import app.torlatix.models.Task2;

public final class CalendarDayView extends MaterialCardView {

    public static final int DEFAULT_FLAG;
    /**
     * Stays null until setDate is called; while it is null, updateMarks shows no marks and a click
     * passes null to the listener.
     */
    public LocalDate date;
    /**
     * Only changes the look when the cell is not selected: the background becomes the highlight
     * color and the text becomes colorPrimary.
     */
    public boolean today;
    /**
     * When true, updateColors treats the cell as not selected even if isSelected() is true, and
     * setReadOnly also turns off clicking and focus.
     */
    public boolean readOnly;
    public boolean showIndicators;
    /**
     * updateMarks casts this to StateDelegate to reach its host fragment, so any other
     * implementation fails there with a ClassCastException once a date is set.
     */
    public DateMarksProvider dateMarksProvider;
    public CalendarScrollListener onDateSelectListener;

    /**
     * Turns dp into pixels and looks up theme color attributes for every size and color used in
     * this view.
     */
    public final ResourceHelper resolver;
    public final MaterialTextView dayText;
    public final LinearLayout marksContainer;
    /**
     * The order in which these are added to marksContainer sets their order on screen: bookmark,
     * then the stars, then the dots.
     */
    public final ColorImageView bookmarkIcon, star1, star2, star3, dot1, dot2, dot3;

    public CalendarDayView(Context context) {
        super(context, null);

        this.resolver = SharedUtils.getResourceHelper(context);
        this.dayText = new MaterialTextView(context, null);
        this.bookmarkIcon = new ColorImageView(context);
        this.star1 = new ColorImageView(context);
        this.star2 = new ColorImageView(context);
        this.star3 = new ColorImageView(context);
        this.dot1 = new ColorImageView(context);
        this.dot2 = new ColorImageView(context);
        this.dot3 = new ColorImageView(context);
        this.marksContainer = new LinearLayout(context);

        dayText.setId(R.id.txtCalendarDay);
        FrameLayout.LayoutParams txtLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // The 1dp bottom margin lifts the centred number slightly above the true centre, leaving
        // room for the mark row below it.
        txtLayoutParams.bottomMargin = resolver.dpToPixels(1f);
        txtLayoutParams.gravity = Gravity.CENTER;
        dayText.setLayoutParams(txtLayoutParams);

        dayText.setTextAppearance(context, R.style.SubtitleTextStyle);

        int iconSizeS = resolver.dpToPixels(4f);
        int iconMarginS = resolver.dpToPixels(0.5f);
        // This initial tint is overwritten by the updateColors call at the end of the constructor.
        int colorP = resolver.resolveColor(R.attr.colorSecondary);

        bookmarkIcon.setId(R.id.imgBookmark);
        LinearLayout.LayoutParams imgBookmarkParams = new LinearLayout.LayoutParams(iconSizeS, iconSizeS);
        imgBookmarkParams.topMargin = iconMarginS;
        imgBookmarkParams.setMarginStart(iconMarginS);
        imgBookmarkParams.setMarginEnd(iconMarginS);
        bookmarkIcon.setLayoutParams(imgBookmarkParams);
        bookmarkIcon.setVisibility(View.GONE);

        bookmarkIcon.setImageResource(R.drawable.ic_bookmark);
        bookmarkIcon.setColorFilter(colorP);

        // Stars are 5dp, slightly larger than the 4dp bookmark and dots, and they just fit the
        // 5dp-high mark row.
        int starSizeBase = resolver.dpToPixels(5f);
        int starMarginBase = resolver.dpToPixels(0.5f);

        star1.setId(R.id.imgStar1);
        LinearLayout.LayoutParams imgStar1Params = new LinearLayout.LayoutParams(starSizeBase, starSizeBase);
        imgStar1Params.setMarginStart(starMarginBase);
        imgStar1Params.setMarginEnd(starMarginBase);
        star1.setLayoutParams(imgStar1Params);
        star1.setVisibility(View.GONE);
        star1.setImageResource(R.drawable.ic_exam_star);

        star2.setId(R.id.imgStar2);
        LinearLayout.LayoutParams imgStar2Params = new LinearLayout.LayoutParams(starSizeBase, starSizeBase);
        imgStar2Params.setMarginStart(starMarginBase);
        imgStar2Params.setMarginEnd(starMarginBase);
        star2.setLayoutParams(imgStar2Params);
        star2.setVisibility(View.GONE);
        star2.setImageResource(R.drawable.ic_exam_star);

        star3.setId(R.id.imgStar3);
        LinearLayout.LayoutParams imgStar3Params = new LinearLayout.LayoutParams(starSizeBase, starSizeBase);
        imgStar3Params.setMarginStart(starMarginBase);
        imgStar3Params.setMarginEnd(starMarginBase);
        star3.setLayoutParams(imgStar3Params);
        star3.setVisibility(View.GONE);
        star3.setImageResource(R.drawable.ic_exam_star);

        int dotSizeBase = resolver.dpToPixels(4f);
        int dotMarginTopBase = resolver.dpToPixels(0.5f);
        int dotMarginBase = resolver.dpToPixels(1f);

        dot1.setId(R.id.imgDot1);
        LinearLayout.LayoutParams imgDot1Params = new LinearLayout.LayoutParams(dotSizeBase, dotSizeBase);
        imgDot1Params.topMargin = dotMarginTopBase;
        imgDot1Params.setMarginStart(dotMarginBase);
        imgDot1Params.setMarginEnd(dotMarginBase);
        dot1.setLayoutParams(imgDot1Params);
        dot1.setVisibility(View.GONE);
        dot1.setImageResource(R.drawable.sh_class_dot);

        dot2.setId(R.id.imgDot2);
        LinearLayout.LayoutParams imgDot2Params = new LinearLayout.LayoutParams(dotSizeBase, dotSizeBase);
        imgDot2Params.topMargin = dotMarginTopBase;
        imgDot2Params.setMarginStart(dotMarginBase);
        imgDot2Params.setMarginEnd(dotMarginBase);
        dot2.setLayoutParams(imgDot2Params);
        dot2.setVisibility(View.GONE);
        dot2.setImageResource(R.drawable.sh_class_dot);

        dot3.setId(R.id.imgDot3);
        LinearLayout.LayoutParams imgDot3Params = new LinearLayout.LayoutParams(dotSizeBase, dotSizeBase);
        imgDot3Params.topMargin = dotMarginTopBase;
        imgDot3Params.setMarginStart(dotMarginBase);
        imgDot3Params.setMarginEnd(dotMarginBase);
        dot3.setLayoutParams(imgDot3Params);
        dot3.setVisibility(View.GONE);
        dot3.setImageResource(R.drawable.sh_class_dot);

        // The row is exactly 5dp tall and sits 4dp above the bottom edge, centred horizontally, so
        // it wraps only the marks that are visible.
        int marksContainerHeight = resolver.dpToPixels(5f);
        int marksContainerMargin = resolver.dpToPixels(4f);

        marksContainer.setId(R.id.containerMarks);
        FrameLayout.LayoutParams llMarksContainerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, marksContainerHeight);
        llMarksContainerParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        llMarksContainerParams.bottomMargin = marksContainerMargin;
        marksContainer.setLayoutParams(llMarksContainerParams);

        marksContainer.setOrientation(LinearLayout.HORIZONTAL);
        marksContainer.setGravity(Gravity.CENTER_VERTICAL);

        // The order of these calls fixes the slot layout. The bookmark uses slot 0, and the star
        // and dot lists are indexed by slot number, so a star in slot 1 is always star2.
        marksContainer.addView(bookmarkIcon);

        marksContainer.addView(star1);
        marksContainer.addView(star2);
        marksContainer.addView(star3);

        marksContainer.addView(dot1);
        marksContainer.addView(dot2);
        marksContainer.addView(dot3);

        // The updateMarks call just below only hides every mark, because date and
        // dateMarksProvider are still null at this point.
        this.showIndicators = true;
        // The corner radius is half the day-cell length, so a cell laid out at that size in both
        // directions is drawn as a circle.
        this.setRadius(resolver.getDimensionPixelSize(R.dimen.calendar_day_length)/2f);

        this.addView(dayText);
        this.addView(marksContainer);
        this.updateMarks();
        this.updateColors();

        // The listener is read at click time, so setting it later still works. Clicks stop when
        // setReadOnly(true) makes the view unclickable.
        this.setOnClickListener(view -> {
            if (this.onDateSelectListener != null)
                this.onDateSelectListener.onEditDate(this.date);
        });
    }

    /**
     * Chooses among three looks. Selected (and not read-only): a colorPrimary background, 2dp
     * elevation, and colorSurface for the text and all marks. Today: a colorControlHighlight
     * background with colorPrimary text. Otherwise: background 0, which is fully transparent, with
     * colorOnSurface text. When not selected, each mark keeps its tagged color and the bookmark
     * uses colorSecondary.
     */
    public final void updateColors() {
        boolean isSelected = !this.readOnly && this.isSelected();
        int baseColor = resolver.resolveColor(R.attr.colorPrimary);
        int darkColor = resolver.resolveColor(R.attr.colorSecondary);
        int lightColor = resolver.resolveColor(R.attr.colorSurface);
        int lightBaseColor = resolver.resolveColor(R.attr.colorControlHighlight);
        int lightDarkColor = resolver.resolveColor(R.attr.colorOnSurface);

        // Each mark keeps its resolved color in its tag
        Integer tagColor1 = this.star1.getTag() instanceof Integer ? (Integer) this.star1.getTag() : null;
        int unionColor1 = tagColor1 != null ? tagColor1 : darkColor;
        Integer tagColor2 = this.star2.getTag() instanceof Integer ? (Integer) this.star2.getTag() : null;
        int unionColor2 = tagColor2 != null ? tagColor2 : darkColor;
        Integer tagColor3 = this.star3.getTag() instanceof Integer ? (Integer) this.star3.getTag() : null;
        int unionColor3 = tagColor3 != null ? tagColor3 : darkColor;
        Integer tagColor4 = this.dot1.getTag() instanceof Integer ? (Integer) this.dot1.getTag() : null;
        int unionColor4 = tagColor4 != null ? tagColor4 : darkColor;
        Integer tagColor5 = this.dot2.getTag() instanceof Integer ? (Integer) this.dot2.getTag() : null;
        int unionColor5 = tagColor5 != null ? tagColor5 : darkColor;
        Integer tagColor6 = this.dot3.getTag() instanceof Integer ? (Integer) this.dot3.getTag() : null;
        int unionColor6 = tagColor6 != null ? tagColor6 : darkColor;

        int resultColor1 = darkColor;

        // Selection takes precedence over today, so a selected cell for today gets the selected
        // look, not the today look.
        if (isSelected) {
            lightBaseColor = baseColor;
            resultColor1 = lightColor;
            lightDarkColor = lightColor;
            unionColor1 = lightColor;
            unionColor2 = lightColor;
            unionColor3 = lightColor;
            unionColor4 = lightColor;
            unionColor5 = lightColor;
            unionColor6 = lightColor;
        } else if (this.today) {
            lightDarkColor = baseColor;
        } else {
            lightBaseColor = 0;
        }

        // updateColors must run after updateMarks sets the tags; otherwise the marks would show
        // the colors from the previous date.
        this.setCardBackgroundColor(lightBaseColor);
        this.setCardElevation(isSelected ? this.resolver.dpToPixels(2f) : 0f);
        this.dayText.setTextColor(lightDarkColor);

        bookmarkIcon.setColorFilter(resultColor1);
        star1.setColorFilter(unionColor1);
        star2.setColorFilter(unionColor2);
        star3.setColorFilter(unionColor3);
        dot1.setColorFilter(unionColor4);
        dot2.setColorFilter(unionColor5);
        dot3.setColorFilter(unionColor6);
    }

    public final void updateMarks() {
        LinearLayout linearLayout = marksContainer;
        // Everything is hidden first, so marks from a previous date disappear even when the method
        // returns early below.
        linearLayout.setVisibility(View.GONE);
        ChildViewIterator children = new ChildViewIterator(linearLayout, 0);
        while (children.hasNext()) {
            ((View) children.next()).setVisibility(View.GONE);
        }

        // With indicators off, no date or no provider, the cell keeps an empty, hidden mark row.
        if (!showIndicators || this.date == null || dateMarksProvider == null) {
            return;
        }

        // The bookmark and the marks share three slots
        int colorIndex = 0;

        final CalendarFragment calendarFragment = ((StateDelegate) dateMarksProvider).host;
        // The bookmark uses slot 0 when the date matches, checked in this order: the semester
        // start, the semester end, any holiday, or the expiry date of a purchase that passes
        // isAvailable. The checks stop at the first match.
        if (CacheStoreKt.getCalendarIndicators(getContext()).contains(Feature.INFO)) {
            Semester semester = (Semester) AppUtils.getApplication(calendarFragment.getViewModel()).getSemester().getValue();
            LocalDate startDate = semester != null ? semester.startDate : null;
            if (!Intrinsics.areEqual(startDate, this.date)) {
                semester = (Semester) AppUtils.getApplication(calendarFragment.getViewModel()).getSemester().getValue();
                LocalDate endDate = semester != null ? semester.endDate : null;

                if (Intrinsics.areEqual(endDate, this.date)) {
                    this.bookmarkIcon.setVisibility(View.VISIBLE);
                    colorIndex = 1;
                } else {
                    List<Holiday> holidays = (List<Holiday>) ((ExamsState) AppUtils.getApplication(calendarFragment.getViewModel()).holidays.getValue()).getValue();
                    // A null holiday list throws here, so the holiday state must already hold a
                    // list whenever the info feature is enabled.
                    Intrinsics.checkNotNull(holidays);
                    boolean inHoliday = false;
                    for (Holiday holiday : holidays) {
                        if (app.util.AppUtils.isDateInHoliday(holiday, this.date)) {
                            inHoliday = true;
                            break;
                        }
                    }

                    if (!inHoliday) {
                        Purchase2 purchase = (Purchase2) ((LiveData) AppUtils.getApplication(calendarFragment.getViewModel()).purchase.getValue()).getValue();

                        if (purchase != null && app.util.AppUtils.isAvailable(purchase)) {
                            Purchase2 p = (Purchase2) ((LiveData) AppUtils.getApplication(calendarFragment.getViewModel()).purchase.getValue()).getValue();

                            // The expiry date is cut to its calendar day before the comparison, so
                            // any time on that day counts as a match.
                            if (p != null && p.expiryDate != null ? Intrinsics.areEqual(p.expiryDate.toLocalDate(), this.date) : false) {
                                this.bookmarkIcon.setVisibility(View.VISIBLE);
                                colorIndex = 1;
                            }
                        }
                    } else {
                        this.bookmarkIcon.setVisibility(View.VISIBLE);
                        colorIndex = 1;
                    }
                }
            } else {
                this.bookmarkIcon.setVisibility(View.VISIBLE);
                colorIndex = 1;
            }
        }

        // These are lists, not queues: a mark's position comes from colorIndex. So the first exam
        // after a bookmark lights star2, not star1.
        List<ColorImageView> stars = AppUtilsKt.listOfArray(new ColorImageView[]{this.star1, this.star2, this.star3});
        List<ColorImageView> dots = AppUtilsKt.listOfArray(new ColorImageView[]{this.dot1, this.dot2, this.dot3});

        boolean canShowExams = CacheStoreKt.getCalendarIndicators(getContext()).contains(Feature.EXAMS);
        List emptyList = EmptyList.INSTANCE;

        Integer[] examColors;
        if (canShowExams) {
            List<Exam> exams = (List<Exam>) ((GradesLiveData) AppUtils.getApplication(calendarFragment.getViewModel()).exams.getValue()).getValue();
            // Each exam on this date adds its subject's color attribute, in list order. A null
            // exam list is treated as empty.
            examColors = ((List<Exam>) (exams == null ? emptyList : exams)).stream().filter(exam -> Intrinsics.areEqual(exam.date, this.date)).map(exam -> exam.subject.color.colorAttr).toArray(Integer[]::new);
        } else {
            examColors = new Integer[]{};
        }
        // Worked example: the bookmark is shown (colorIndex 1) and there are four exams today.
        // take(2) keeps the first two, which light star2 and star3, and colorIndex ends at 3, so
        // the event, assignment and task sections are skipped.
        Iterator<Integer> examIterator = ((Iterable<Integer>) ArrayUtils.take(3 - colorIndex, examColors)).iterator();

        while (examIterator.hasNext()) {
            int colorId = examIterator.next();

            stars.get(colorIndex).setVisibility(View.VISIBLE);
            // The tag holds the resolved color value, not the attribute; updateColors applies it
            // as the tint.
            stars.get(colorIndex).setTag(resolver.resolveColor(colorId));

            colorIndex++;
        }

        // Events fill the remaining slots as dots. An event whose subject or subject color is null
        // falls back to colorPrimary.
        if (colorIndex < 3) {
            boolean canShowEvents = CacheStoreKt.getCalendarIndicators(getContext()).contains(Feature.EVENTS);

            Integer[] colors;
            if (canShowEvents) {
                List<Event> events = (List<Event>) AppUtils.getApplication(calendarFragment.getViewModel()).getEvents().getValue();
                colors = ((List<Event>) (events == null ? emptyList : events)).stream().filter(event -> Intrinsics.areEqual(event.date, this.date)).map(event -> {
                    Subject subject = event.self.subject;
                    return subject != null && subject.color != null ? subject.color.colorAttr : R.attr.colorPrimary;
                }).toArray(Integer[]::new);
            } else {
                colors = new Integer[]{};
            }
            Iterator<Integer> it = ((Iterable<Integer>) ArrayUtils.take(3 - colorIndex, colors)).iterator();

            while (it.hasNext()) {
                int colorId = it.next();

                // Worked example: one exam lights star2 (colorIndex becomes 1), then the first
                // event today lights dot2. So a star and a dot never share a slot.
                dots.get(colorIndex).setVisibility(View.VISIBLE);
                dots.get(colorIndex).setTag(resolver.resolveColor(colorId));

                colorIndex++;
            }
        }

        // Assignments are matched on their due date and use their subject's color. They only fill
        // what exams and events left free.
        if (colorIndex < 3) {
            boolean canShowAssignments = CacheStoreKt.getCalendarIndicators(getContext()).contains(Feature.ASSIGNMENTS);

            Integer[] colors;
            if (canShowAssignments) {
                List<Assignment> assignments = (List<Assignment>) ((AssignmentsState) AppUtils.getApplication(calendarFragment.getViewModel()).assignments.getValue()).getValue();
                colors = ((List<Assignment>) (assignments == null ? emptyList : assignments)).stream().filter(assignment -> Intrinsics.areEqual(assignment.dueDate, this.date)).map(assignment -> assignment.subject.color.colorAttr).toArray(Integer[]::new);
            } else {
                colors = new Integer[]{};
            }
            Iterator<Integer> it = ((Iterable<Integer>) ArrayUtils.take(3 - colorIndex, colors)).iterator();

            while (it.hasNext()) {
                int colorId = it.next();

                dots.get(colorIndex).setVisibility(View.VISIBLE);
                dots.get(colorIndex).setTag(resolver.resolveColor(colorId));

                colorIndex++;
            }
        }

        // Tasks come last, and every task on this date uses colorPrimary whatever it is.
        if (colorIndex < 3) {
            boolean canShowTasks = CacheStoreKt.getCalendarIndicators(getContext()).contains(Feature.TASKS);

            Integer[] colors;
            if (canShowTasks) {
                List<Task2> tasks = (List<Task2>) ((UserSemesterLiveData) AppUtils.getApplication(calendarFragment.getViewModel()).tasks.getValue()).getValue();
                colors = ((List<Task2>) (tasks != null ? tasks : emptyList)).stream().filter(task -> Intrinsics.areEqual(task.date, this.date)).map(task -> R.attr.colorPrimary).toArray(Integer[]::new);
            } else {
                colors = new Integer[]{};
            }
            Iterator<Integer> it = ((Iterable<Integer>) ArrayUtils.take(3 - colorIndex, colors)).iterator();

            while (it.hasNext()) {
                int colorId = it.next();

                dots.get(colorIndex).setVisibility(View.VISIBLE);
                dots.get(colorIndex).setTag(resolver.resolveColor(colorId));

                colorIndex++;
            }
        }

        // The mark row is shown only if at least one slot was filled; otherwise it stays hidden.
        this.updateColors();
        if (colorIndex > 0)
            linearLayout.setVisibility(View.VISIBLE);
    }

    public final LocalDate getDate() {
        return this.date;
    }

    public final DateMarksProvider getDateMarksProvider() {
        return this.dateMarksProvider;
    }

    public final CalendarScrollListener getOnDateSelectListener() {
        return this.onDateSelectListener;
    }

    public final boolean getShowIndicators() {
        return this.showIndicators;
    }

    public final void setDate(LocalDate value) {
        // Setting the same date again returns early, skipping the text update and the fairly
        // costly mark rebuild.
        if (Intrinsics.areEqual(this.date, value)) {
            return;
        }

        this.date = value;
        // Only the day of the month is shown, formatted with %d; for example, the 7th of any month
        // shows "7".
        String dayString = String.format("%d", Arrays.copyOf(new Object[]{AppUtils.intOrZero(this.date != null ? this.date.getDayOfMonth() : null)}, 1));
        Intrinsics.checkNotNullExpressionValue(dayString, "format(...)");
        dayText.setText(dayString);

        this.updateMarks();
    }

    /**
     * Changing the provider does not rebuild the marks; they update only on the next setDate or
     * setShowIndicators call that changes a value.
     */
    public final void setDateMarksProvider(DateMarksProvider dateMarksProvider) {
        this.dateMarksProvider = dateMarksProvider;
    }

    public final void setOnDateSelectListener(CalendarScrollListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }

    public final void setReadOnly(boolean value) {
        if (this.readOnly == value) {
            return;
        }

        this.readOnly = value;
        // Read-only cells also stop taking focus, so neither a click nor a key can select them.
        this.setClickable(!value);
        this.setFocusable(!value);
        this.updateColors();
    }

    @Override
    public void setSelected(boolean value) {
        // super.setSelected runs before updateColors so that isSelected() already returns the new
        // value when the colors are chosen.
        if (this.isSelected() == value) {
            return;
        }

        super.setSelected(value);
        this.updateColors();
    }

    /**
     * Turning indicators back on rebuilds the marks from current data. Turning them off makes
     * updateMarks hide everything and return early.
     */
    public final void setShowIndicators(boolean showIndicators) {
        if (this.showIndicators == showIndicators) {
            return;
        }

        this.showIndicators = showIndicators;
        this.updateMarks();
    }

    /**
     * Only the colors depend on today, so there is no need to rebuild the marks here.
     */
    public final void setToday(boolean value) {
        if (this.today == value) {
            return;
        }

        this.today = value;
        this.updateColors();
    }

    static {
        DEFAULT_FLAG = 0;
    }

}
