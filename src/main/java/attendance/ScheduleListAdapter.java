/*
 * Feeds a sectioned RecyclerView in one of three modes, chosen by the constructor used: attendance
 * records with a summary card (mode 0), exams grouped into date ranges relative to today (mode 1),
 * or subjects sorted by a chosen key (mode 2). A build method turns the shared fields into one
 * flat list of header items followed by their rows, and hands it to submitList. The mode 1 and
 * mode 2 constructors build at once, but the mode 0 constructor only stores its inputs, so
 * buildAttendanceItems must be called before anything shows. getItemViewType, onCreateViewHolder,
 * getItemId and onBindViewHolder each switch on mode and then on each item's runtime class, so
 * they must stay in step. The untyped fields mean different things per mode and are cast at use.
 */
package attendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdItem;
import app.calendar.NativeAdViewHolder;
import app.core.SharedUtils;
import app.data.CacheStoreKt;
import app.data.ResourceHelper;
import app.exam.ui.ExamDateProperty;
import app.exam.ui.ExamDateValueProperty;
import app.exam.ui.ExamItemType;
import app.exam.ui.ExamListener;
import app.exam.ui.ExamViewHolder;
import app.exam.ui.StartTimeProperty;
import app.exam.ui.StartTimeValueProperty;
import app.torlatix.models.Attendance;
import app.torlatix.models.AttendanceCategory;
import app.torlatix.models.AttendanceLimit;
import app.torlatix.models.AttendanceMode;
import app.torlatix.models.Event;
import app.torlatix.models.Exam;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;
import app.ui.AdItemCallback;
import app.ui.CardDiffCallback;
import app.ui.CourseLabelViewHolder;
import app.ui.HeaderItem;
import app.util.AppUtils;
import app.widget.AppUtilsKt;
import ui.subjects.SubjectActionListener;
import ui.subjects.SubjectItemType;
import ui.subjects.SubjectSort;
import ui.subjects.SubjectViewHolder;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;

import sorting.SortComparator;

import recycler.BaseSectionAdapter;
import recycler.BaseViewHolder;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAdjusters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import sorting.ItemComparator;

import databinding.ActionsBinding;

/**
 * The default branch of every mode switch serves mode 2, and any value other than 0 or 1 would
 * fall into it as well.
 */
public final class ScheduleListAdapter extends BaseSectionAdapter {
    /**
     * Cast at bind time to FragmentHolder for attendance rows, ExamListener for exams and
     * SubjectActionListener for subjects, so it must hold the type the current mode expects, or
     * null.
     */
    public Object listener;
    // 0: attendance, 1: exams, 2: subjects
    public final int mode;
    /**
     * Holds a SubjectSort in mode 2, the selected LocalDate in mode 1 and the AttendanceMode
     * in mode 0.
     */
    public Object sortKey;
    /**
     * In mode 0 this is the AttendanceCard, and its section is left out when it is null. In mode 1
     * it is the first DayOfWeek, used to find where the current week ends. In mode 2 it is the
     * list of upcoming events searched for each subject's next event.
     */
    public Object card;
    /**
     * When non-null, each build method puts AD_HEADER and then this item at the very top of the
     * list, ahead of every other section.
     */
    public AdItem pinnedItem;
    /**
     * Modes 1 and 2 start it as "" and cast it to String for search highlighting in the row
     * holders. The mode 0 constructor never sets it, and the summary card binding casts it to
     * FragmentHolder.
     */
    public Object query;
    /**
     * Attendance, Exam or Subject rows depending on mode. It is read again on every rebuild, and
     * the build methods call isEmpty or iterate it, so it must not be null.
     */
    public List items;

    /**
     * Subject-mode constructor. sortBy must be non-null because checkNotNullParameter throws
     * otherwise. It stores the upcoming events in card, starts with an empty query, and sorts and
     * submits the subjects before returning.
     */
    public ScheduleListAdapter(SubjectSort sortBy, AdItem pinnedItem, List items, List upcomingAttendance) {
        super(AdItemCallback.DIFF_CALLBACK);
        this.mode = 2;
        Intrinsics.checkNotNullParameter(sortBy, "sortBy");
        this.sortKey = sortBy;
        this.pinnedItem = pinnedItem;
        this.items = items;
        this.card = upcomingAttendance;
        this.query = "";
        // Turned on before the adapter can be attached, since RecyclerView rejects this call once
        // observers are registered. From then on the ids from getItemId identify rows across list
        // updates.
        setHasStableIds(true);
        buildSortedItems();
    }

    /**
     * Ids must be unique within the current list, because stable ids are enabled for modes 1 and
     * 2. Headers use their headerId and data rows use the hash stored on the model. Ads use their
     * own hashCode in mode 0 and the fixed 4321 elsewhere. The attendance card always gets -9991,
     * and any other object gets -1.
     */
    @Override
    public final long getItemId(int i4) {
        long j4;
        switch (this.mode) {
            case 0:
                Object objH = getItem(i4);
                if (objH instanceof HeaderItem) {
                    j4 = ((HeaderItem) objH).headerId;
                } else if (objH instanceof AdItem) {
                    j4 = objH.hashCode();
                } else if (objH instanceof AttendanceCard) {
                    j4 = -9991;
                } else {
                    j4 = objH instanceof Attendance ? ((Attendance) objH).uuidHash : -1L;
                }
                return j4;
            case 1:
                Object objH2 = getItem(i4);
                if (objH2 instanceof HeaderItem) {
                    j4 = ((HeaderItem) objH2).headerId;
                } else if (objH2 instanceof AdItem) {
                    j4 = 4321;
                } else {
                    j4 = objH2 instanceof Exam ? ((Exam) objH2).uuidHashCode : -1L;
                }
                return j4;
            default:
                Object objH3 = getItem(i4);
                if (objH3 instanceof HeaderItem) {
                    j4 = ((HeaderItem) objH3).headerId;
                } else if (objH3 instanceof AdItem) {
                    j4 = 4321;
                } else {
                    j4 = objH3 instanceof Subject ? ((Subject) objH3).uuidCode : -1L;
                }
                return j4;
        }
    }

    /**
     * The returned number is an index into the mode's item-type enum (AttendanceItemType,
     * ExamItemType or SubjectItemType), read by onCreateViewHolder, so it must match that enum's
     * order. An object of an unknown class falls back to 0 and gets a header holder.
     */
    @Override
    public final int getItemViewType(int i4) {
        switch (this.mode) {
            case 0:
                Object objH = getItem(i4);
                if (objH instanceof HeaderItem) {
                    return 0;
                }
                if (objH instanceof AdItem) {
                    return 1;
                }
                if (objH instanceof AttendanceCard) {
                    return 2;
                }
                return objH instanceof Attendance ? 3 : 0;
            case 1:
                Object objH2 = getItem(i4);
                if (objH2 instanceof HeaderItem) {
                    return 0;
                }
                if (objH2 instanceof AdItem) {
                    return 1;
                }
                return objH2 instanceof Exam ? 2 : 0;
            default:
                Object objH3 = getItem(i4);
                if (objH3 instanceof HeaderItem) {
                    return 0;
                }
                if (objH3 instanceof AdItem) {
                    return 1;
                }
                return objH3 instanceof Subject ? 2 : 0;
        }
    }

    /**
     * The holder arrives already typed by onCreateViewHolder for this position's view type, so
     * each cast here relies on getItemViewType having classified the same item.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i4) {
        switch (this.mode) {
            case 0:
                Object objH = getItem(i4);
                if (objH instanceof HeaderItem) {
                    // Attendance mode is the only one that calls applyMargins(true) on its
                    // headers; exam and subject headers bind without it.
                    CourseLabelViewHolder courseLabelViewHolder = (CourseLabelViewHolder) baseViewHolder;
                    courseLabelViewHolder.applyMargins(true);
                    courseLabelViewHolder.bind((HeaderItem) objH);
                } else if (objH instanceof AdItem) {
                    ((NativeAdViewHolder) baseViewHolder).bindNativeAd((AdItem) objH);
                } else if (objH instanceof AttendanceCard) {
                    SubjectAttendanceViewHolder subjectAttendanceViewHolder = (SubjectAttendanceViewHolder) baseViewHolder;
                    // The card holder receives query cast to FragmentHolder, not listener;
                    // listener goes only to plain attendance rows.
                    subjectAttendanceViewHolder.holder = (FragmentHolder) this.query;
                    AttendanceCard attendanceCard = (AttendanceCard) objH;
                    Intrinsics.checkNotNullParameter(attendanceCard, "attendanceCard");
                    subjectAttendanceViewHolder.summary = attendanceCard;
                    // A subject is chosen only in PER_SUBJECT mode. In other modes str stays null,
                    // so the limit lookup and record filter below match only entries with no
                    // subject.
                    AttendanceMode attendanceMode = AttendanceMode.PER_SUBJECT;
                    AttendanceMode attendanceMode2 = attendanceCard.attendanceMode;
                    String str = attendanceMode2 == attendanceMode ? attendanceCard.selectedSubjectUuid : null;
                    android.support.v4.media.b_2 subjectAttendanceBinding = subjectAttendanceViewHolder.binding;
                    if (attendanceMode2 == attendanceMode) {
                        // The spinner and divider appear only in per-subject mode, with the card's
                        // subjects re-sorted for the picker. The value 0 passed to setVisibility
                        // is View.VISIBLE.
                        PickerAdapter pickerAdapter = new PickerAdapter(CollectionsKt.sortedWith((Iterable) attendanceCard.subjects, new SortComparator(11)));
                        View dividerSubject = (View) subjectAttendanceBinding.c;
                        Intrinsics.checkNotNullExpressionValue(dividerSubject, "dividerSubject");
                        dividerSubject.setVisibility(0);
                        Spinner spinnerSubject = (Spinner) subjectAttendanceBinding.g;
                        Intrinsics.checkNotNullExpressionValue(spinnerSubject, "spinnerSubject");
                        spinnerSubject.setVisibility(0);
                        ((Spinner) subjectAttendanceBinding.g).setAdapter(pickerAdapter);
                        // Linear search for the first picker subject whose uuid equals the
                        // selected one, leaving -1 when there is none. The spinner is moved only
                        // when a match exists and differs from its current position, so an
                        // unchanged selection is never set again.
                        Iterator it = ((List) pickerAdapter.items).iterator();
                        int i5 = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                i5 = -1;
                                break;
                            } else if (Intrinsics.areEqual(((Subject) it.next()).uuid, str)) {
                                break;
                            } else {
                                i5++;
                            }
                        }
                        if (i5 != -1 && ((Spinner) subjectAttendanceBinding.g).getSelectedItemPosition() != i5) {
                            ((Spinner) subjectAttendanceBinding.g).setSelection(i5);
                        }
                    } else {
                        View dividerSubject2 = (View) subjectAttendanceBinding.c;
                        Intrinsics.checkNotNullExpressionValue(dividerSubject2, "dividerSubject");
                        // 8 is View.GONE. Detaching the adapter below leaves no stale subject list
                        // behind on a recycled card.
                        dividerSubject2.setVisibility(8);
                        Spinner spinnerSubject2 = (Spinner) subjectAttendanceBinding.g;
                        Intrinsics.checkNotNullExpressionValue(spinnerSubject2, "spinnerSubject");
                        spinnerSubject2.setVisibility(8);
                        ((Spinner) subjectAttendanceBinding.g).setAdapter(null);
                    }
                    View view = subjectAttendanceViewHolder.itemView;
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    ResourceHelper resourceHelper = SharedUtils.getResourceHelper(context);
                    // Counts read as events in per-subject mode and as days otherwise.
                    int i6 = attendanceMode2 == AttendanceMode.PER_SUBJECT ? R.plurals.text_eventCount : R.plurals.text_dayCount;
                    // Takes the first limit whose subjectUuid equals str, or null when none does.
                    // With str null, only a limit without a subject can match. A null result makes
                    // the code below use the defaults: excused absences are counted and both
                    // limits are 10.
                    Iterator it2 = ((Iterable) attendanceCard.attendanceLimits).iterator();
                    Object obj;
                    while (true) {
                        if (!it2.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it2.next();
                        if (Intrinsics.areEqual(((AttendanceLimit) obj).subjectUuid, str)) {
                            break;
                        }
                    }
                    AttendanceLimit attendanceLimit = (AttendanceLimit) obj;
                    // Keeps a record whose subject uuid equals str, where null equals null. With
                    // subject X selected, an X record stays, a record for another subject is
                    // dropped, and a record with no subject stays only if some event of X falls on
                    // that record's date. When no subject is selected, only records without a
                    // subject survive.
                    Iterable iterable = (Iterable) attendanceCard.attendanceRecords;
                    ArrayList arrayList = new ArrayList();
                    records:
                    for (Object obj2 : iterable) {
                        Attendance attendance = (Attendance) obj2;
                        Subject subject = attendance.subject;
                        if (((subject != null ? subject.uuid : null) != null || str != null)
                                && !Intrinsics.areEqual(subject != null ? subject.uuid : null, str)) {
                            // a record without a subject counts for the selected subject on the days of its events
                            if ((subject != null ? subject.uuid : null) != null || str == null) {
                                continue;
                            }
                            Iterable iterable2 = (Iterable) attendanceCard.events;
                            if (iterable2 instanceof Collection && ((Collection) iterable2).isEmpty()) {
                                continue;
                            }
                            Iterator it3 = iterable2.iterator();
                            Event event;
                            Subject subject2;
                            // Scans events until one belongs to the selected subject on the
                            // record's date; reaching that match falls through to the add. If the
                            // events run out first, continue records skips the record.
                            do {
                                if (!it3.hasNext()) {
                                    continue records;
                                }
                                event = (Event) it3.next();
                                subject2 = event.self.subject;
                            } while (!Intrinsics.areEqual(subject2 != null ? subject2.uuid : null, str)
                                    || !Intrinsics.areEqual(event.date, attendance.date));
                        }
                        arrayList.add(obj2);
                    }
                    // Only the first record for each (date, category) pair is kept. For example, a
                    // subject-X absence and a whole-day absence on the same Monday both pass the
                    // filter but count as one absence.
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj3 : arrayList) {
                        Attendance attendance2 = (Attendance) obj3;
                        if (hashSet.add(new Pair(attendance2.date, attendance2.category))) {
                            arrayList2.add(obj3);
                        }
                    }
                    // When the matched limit sets doNotCountExcused, excused records are left out
                    // of both counts below. The flag defaults to false when no limit matched.
                    boolean zOrFalse = AppUtils.orFalse(attendanceLimit != null ? Boolean.valueOf(attendanceLimit.doNotCountExcused) : null);
                    int i7 = attendanceLimit != null ? attendanceLimit.absentLimit : 10;
                    int i8 = 0;
                    for (Object obj4 : arrayList2) {
                        Attendance attendance4 = (Attendance) obj4;
                        // The increment and the < 0 test run only for counted records; a count
                        // past Integer.MAX_VALUE turns negative and calls throwCountOverflow.
                        if (attendance4.category == AttendanceCategory.ABSENT && (!zOrFalse || !attendance4.excused) && ++i8 < 0) {
                            AppUtilsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) subjectAttendanceBinding.d;
                    // Premium cards show the real ratio, with the bar's max set to the limit and
                    // its progress to the count. Non-premium cards pin the bar at 1 of 1, so it is
                    // always drawn full.
                    boolean z3 = attendanceCard.isPremium;
                    linearProgressIndicator.setMax(z3 ? i7 : 1);
                    // On API 24 and up, progress is set through
                    // PlatformUtils.setProgressNoAnimation; older versions use plain setProgress.
                    boolean zIsApiAtLeast24 = SharedUtils.isApiAtLeast24();
                    int i9 = z3 ? i8 : 1;
                    if (zIsApiAtLeast24) {
                        PlatformUtils.setProgressNoAnimation((LinearProgressIndicator) subjectAttendanceBinding.d, i9);
                    } else {
                        ((LinearProgressIndicator) subjectAttendanceBinding.d).setProgress(i9);
                    }
                    Object[] objArr = new Object[1];
                    objArr[0] = Integer.valueOf(i8);
                    // Premium with 3 absences and a limit of 5 gives text_outOf filled with "3"
                    // and the plural for 5. Non-premium with 3 absences gives only the plural for
                    // 3, and the limit is not shown.
                    String strFormat = z3 ? String.format("%d", Arrays.copyOf(objArr, 1)) : resourceHelper.getQuantityString(i6, i8);
                    if (z3) {
                        Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
                    }
                    String strQuantityString2 = z3 ? resourceHelper.getQuantityString(i6, i7) : "";
                    if (z3) {
                        strFormat = view.getContext().getString(R.string.text_outOf, strFormat, strQuantityString2);
                    }
                    Intrinsics.checkNotNull(strFormat);
                    ((MaterialTextView) subjectAttendanceBinding.h).setText(strFormat);
                    // Late arrivals use the same steps as absences, but with lateLimit (default
                    // 10), the LATE category and their own bar and text view.
                    int i10 = attendanceLimit != null ? attendanceLimit.lateLimit : 10;
                    int i11 = 0;
                    for (Object obj5 : arrayList2) {
                        Attendance attendance5 = (Attendance) obj5;
                        if (attendance5.category == AttendanceCategory.LATE && (!zOrFalse || !attendance5.excused) && ++i11 < 0) {
                            AppUtilsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                    ((LinearProgressIndicator) subjectAttendanceBinding.e).setMax(z3 ? i10 : 1);
                    if (SharedUtils.isApiAtLeast24()) {
                        PlatformUtils.setProgressNoAnimation((LinearProgressIndicator) subjectAttendanceBinding.e, z3 ? i11 : 1);
                    } else {
                        ((LinearProgressIndicator) subjectAttendanceBinding.e).setProgress(z3 ? i11 : 1);
                    }
                    Object[] objArr2 = new Object[1];
                    objArr2[0] = Integer.valueOf(i11);
                    String strFormat2 = z3 ? String.format("%d", Arrays.copyOf(objArr2, 1)) : resourceHelper.getQuantityString(i6, i11);
                    if (z3) {
                        Intrinsics.checkNotNullExpressionValue(strFormat2, "format(...)");
                    }
                    String strQuantityString22 = z3 ? resourceHelper.getQuantityString(i6, i10) : "";
                    if (z3) {
                        strFormat2 = view.getContext().getString(R.string.text_outOf, strFormat2, strQuantityString22);
                    }
                    Intrinsics.checkNotNull(strFormat2);
                    ((MaterialTextView) subjectAttendanceBinding.i).setText(strFormat2);
                    ((MaterialRow) subjectAttendanceBinding.f).setSecondaryEnabled(false);
                    ((MaterialRow) subjectAttendanceBinding.f).setSecondaryVisible(!z3);
                } else if (objH instanceof Attendance) {
                    // A plain attendance row: icon and label come from the category, and the
                    // subject name and its color come from the optional subject.
                    AttendanceViewHolder attendanceViewHolder = (AttendanceViewHolder) baseViewHolder;
                    attendanceViewHolder.listener = (FragmentHolder) this.listener;
                    Attendance attendance3 = (Attendance) objH;
                    Intrinsics.checkNotNullParameter(attendance3, "attendance");
                    attendanceViewHolder.item = attendance3;
                    ActionsBinding actionsBinding = attendanceViewHolder.binding;
                    ((ImageView) actionsBinding.icon).setImageResource(AppUtils.getAttendanceIcon(attendance3.category));
                    ((MaterialTextView) actionsBinding.label).setText(AppUtils.getAttendanceLabelRes(attendance3.category));
                    Subject subject3 = attendance3.subject;
                    ((MaterialTextView) actionsBinding.subjectName).setText(subject3 != null ? subject3.title : null);
                    View view2 = attendanceViewHolder.itemView;
                    if (subject3 != null) {
                        SubjectColor subjectColor = subject3.color;
                        if (subjectColor != null) {
                            // colorAttr is a theme attribute and is turned into a color through
                            // the ResourceHelper. The text color is set only when the record has a
                            // subject with a color.
                            int iIntValue = Integer.valueOf(subjectColor.colorAttr).intValue();
                            MaterialTextView subjectName = (MaterialTextView) actionsBinding.subjectName;
                            Context context2 = view2.getContext();
                            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                            subjectName.setTextColor(SharedUtils.getResourceHelper(context2).getThemeColor(iIntValue));
                        }
                    }
                    String strFormatDateStyled = AppUtils.formatDateStyled(attendance3.date, FormatStyle.FULL);
                    // The part after the date depends on the category. An ABSENT record shows
                    // entire-day text when it has no subject and entire-class text when it has
                    // one. Any other category shows its short time, or the no-time hint when time
                    // is null. The result looks like "<full date>  •  <time or scope>".
                    String string = attendance3.category == AttendanceCategory.ABSENT ? view2.getContext().getString(subject3 == null ? R.string.text_entireDay : R.string.text_entireClass) : attendance3.time == null ? view2.getContext().getString(R.string.hint_noTime) : AppUtils.formatTime(attendance3.time, FormatStyle.SHORT);
                    Intrinsics.checkNotNull(string);
                    String strSummary = String.format("%s  •  %s", Arrays.copyOf(new Object[]{strFormatDateStyled, string}, 2));
                    Intrinsics.checkNotNullExpressionValue(strSummary, "format(...)");
                    ((MaterialTextView) actionsBinding.summary).setText(strSummary);
                    ImageView imgExcused = (ImageView) actionsBinding.imgExcused;
                    Intrinsics.checkNotNullExpressionValue(imgExcused, "imgExcused");
                    // The excused marker is shown (0) only for excused records and removed (8)
                    // otherwise.
                    imgExcused.setVisibility(attendance3.excused ? 0 : 8);
                }
                break;
            case 1:
                Object objH2 = getItem(i4);
                if (objH2 instanceof HeaderItem) {
                    ((CourseLabelViewHolder) baseViewHolder).bind((HeaderItem) objH2);
                } else if (objH2 instanceof AdItem) {
                    ((NativeAdViewHolder) baseViewHolder).bindNativeAd((AdItem) objH2);
                } else if (objH2 instanceof Exam) {
                    // Exam rows get the current search query and the listener before bind(...)
                    // runs. query must be a non-null String here, or checkNotNullParameter throws.
                    ExamViewHolder examViewHolder = (ExamViewHolder) baseViewHolder;
                    String str2 = (String) this.query;
                    Intrinsics.checkNotNullParameter(str2, "<set-?>");
                    examViewHolder.query = str2;
                    examViewHolder.listener = (ExamListener) this.listener;
                    examViewHolder.bind((Exam) objH2);
                }
                break;
            default:
                Object objH3 = getItem(i4);
                if (objH3 instanceof HeaderItem) {
                    ((CourseLabelViewHolder) baseViewHolder).bind((HeaderItem) objH3);
                } else if (objH3 instanceof AdItem) {
                    ((NativeAdViewHolder) baseViewHolder).bindNativeAd((AdItem) objH3);
                } else if (objH3 instanceof Subject) {
                    // A subject row stores the next event from the upcoming list in clickHandler,
                    // highlights query matches in the title with colorSecondary, and shows when
                    // the next event happens.
                    SubjectViewHolder subjectViewHolder = (SubjectViewHolder) baseViewHolder;
                    String str3 = (String) this.query;
                    Intrinsics.checkNotNullParameter(str3, "<set-?>");
                    subjectViewHolder.query = str3;
                    subjectViewHolder.actionListener = (SubjectActionListener) this.listener;
                    Subject subject4 = (Subject) objH3;
                    subjectViewHolder.clickHandler = AppUtils.findNextEventForCourse(subject4, (List) this.card);
                    subjectViewHolder.subject = subject4;
                    View view3 = subjectViewHolder.itemView;
                    Context context3 = view3.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                    ResourceHelper resourceHelper2 = SharedUtils.getResourceHelper(context3);
                    int themeColor = resourceHelper2.getThemeColor(R.attr.colorSecondary);
                    ((MaterialTextView) subjectViewHolder.binding.title).setText(AppUtils.highlightMatches(themeColor, subject4.title, subjectViewHolder.query));
                    Event event = subjectViewHolder.clickHandler;
                    LocalDate date2 = event != null ? event.date : null;
                    String string3;
                    if (date2 == null) {
                        string3 = view3.getContext().getString(R.string.text_noUpcomingEvents);
                    } else {
                        Context context4 = view3.getContext();
                        Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                        // With the exact-dates preference on, the day and month are always shown.
                        // Otherwise the text is today, tomorrow, the weekday name for dates before
                        // now plus one week, or day and month after that. For example, on a Monday
                        // an event on Friday reads as the weekday, and one on the next Monday
                        // (exactly 7 days on) fails the < 0 test and shows day and month.
                        if (CacheStoreKt.getDefaultPreferences(context4).getBoolean("key_calendar__prefer_exact_dates", false)) {
                            string3 = AppUtils.formatDayMonth(date2);
                        } else if (Intrinsics.areEqual(date2, LocalDate.now())) {
                            string3 = view3.getContext().getString(R.string.text_today);
                        } else if (Intrinsics.areEqual(date2, LocalDate.now().plusDays(1L))) {
                            string3 = view3.getContext().getString(R.string.text_tomorrow);
                        } else if (date2.compareTo(LocalDate.now().plusWeeks(1L)) < 0) {
                            DayOfWeek dayOfWeek = date2.getDayOfWeek();
                            Intrinsics.checkNotNullExpressionValue(dayOfWeek, "getDayOfWeek(...)");
                            string3 = AppUtils.getDayOfWeekName(dayOfWeek, TextStyle.FULL);
                        } else {
                            string3 = AppUtils.formatDayMonth(date2);
                        }
                    }
                    Intrinsics.checkNotNull(string3);
                    // With an event present, the date text is wrapped in text_nextEvent together
                    // with the event's short start time. With no event, the no-upcoming-events
                    // text is used unchanged.
                    Event event2 = subjectViewHolder.clickHandler;
                    if (event2 != null) {
                        string3 = view3.getContext().getString(R.string.text_nextEvent, string3, AppUtils.formatTime(event2.startTime, FormatStyle.SHORT));
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    }
                    ((MaterialTextView) subjectViewHolder.binding.nextEvent).setText(string3);
                    // Title text and icon are both tinted with the subject's theme color.
                    int themeColor2 = resourceHelper2.getThemeColor(subject4.color.colorAttr);
                    ((MaterialTextView) subjectViewHolder.binding.title).setTextColor(themeColor2);
                    ((ImageView) subjectViewHolder.binding.icon).setColorFilter(themeColor2);
                }
                break;
        }
    }

    /**
     * i4 is a value from getItemViewType, used as an index into the mode's item-type entries, so a
     * number outside the enum makes get(...) throw. Mode 0 chooses the layout and the holder class
     * in two separate switches on the same ordinal, and both must be changed together.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int i4) {
        View view;
        BaseViewHolder viewHolder;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
                AttendanceItemType attendanceItemType = (AttendanceItemType) AttendanceItemType.entries.get(i4);
                switch (attendanceItemType.ordinal()) {
                    case 0:
                        view = layoutInflaterFrom.inflate(R.layout.layout_header_object, parent, false);
                        break;
                    case 1:
                        view = layoutInflaterFrom.inflate(R.layout.layout_ad_object, parent, false);
                        break;
                    case 2:
                        view = layoutInflaterFrom.inflate(R.layout.layout_attendance_card_object, parent, false);
                        break;
                    case 3:
                        view = layoutInflaterFrom.inflate(R.layout.layout_attendance_object, parent, false);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                switch (attendanceItemType.ordinal()) {
                    case 0:
                        Intrinsics.checkNotNull(view);
                        return new CourseLabelViewHolder(view);
                    case 1:
                        Intrinsics.checkNotNull(view);
                        return new NativeAdViewHolder(view);
                    case 2:
                        Intrinsics.checkNotNull(view);
                        return new SubjectAttendanceViewHolder(view);
                    case 3:
                        Intrinsics.checkNotNull(view);
                        return new AttendanceViewHolder(view);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater layoutInflaterFrom2 = LayoutInflater.from(parent.getContext());
                ExamItemType examItemType = (ExamItemType) ExamItemType.entries.get(i4);
                int iOrdinal = examItemType.ordinal();
                if (iOrdinal == 0) {
                    View viewInflate = layoutInflaterFrom2.inflate(R.layout.layout_header_object, parent, false);
                    Intrinsics.checkNotNull(viewInflate);
                    viewHolder = new CourseLabelViewHolder(viewInflate);
                } else if (iOrdinal == 1) {
                    View viewInflate2 = layoutInflaterFrom2.inflate(R.layout.layout_ad_object, parent, false);
                    Intrinsics.checkNotNull(viewInflate2);
                    viewHolder = new NativeAdViewHolder(viewInflate2);
                } else {
                    if (iOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Exam rows use the layout_event_object layout with an ExamViewHolder.
                    View viewInflate3 = layoutInflaterFrom2.inflate(R.layout.layout_event_object, parent, false);
                    Intrinsics.checkNotNull(viewInflate3);
                    viewHolder = new ExamViewHolder(viewInflate3);
                }
                return viewHolder;
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater layoutInflaterFrom3 = LayoutInflater.from(parent.getContext());
                SubjectItemType subjectItemType = (SubjectItemType) SubjectItemType.entries.get(i4);
                int iOrdinal2 = subjectItemType.ordinal();
                if (iOrdinal2 == 0) {
                    View viewInflate4 = layoutInflaterFrom3.inflate(R.layout.layout_header_object, parent, false);
                    Intrinsics.checkNotNull(viewInflate4);
                    viewHolder = new CourseLabelViewHolder(viewInflate4);
                } else if (iOrdinal2 == 1) {
                    View viewInflate5 = layoutInflaterFrom3.inflate(R.layout.layout_ad_object, parent, false);
                    Intrinsics.checkNotNull(viewInflate5);
                    viewHolder = new NativeAdViewHolder(viewInflate5);
                } else {
                    if (iOrdinal2 != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Subject rows use layout_subject_object. Headers and ads use the same two
                    // layouts in every mode.
                    View viewInflate6 = layoutInflaterFrom3.inflate(R.layout.layout_subject_object, parent, false);
                    Intrinsics.checkNotNull(viewInflate6);
                    viewHolder = new SubjectViewHolder(viewInflate6);
                }
                return viewHolder;
        }
    }

    /**
     * Builds the mode 0 list: the pinned ad, then the card, then the records in the order items
     * holds them, with no sorting here. Each section and its header appear only when there is
     * something to show. This must be called after the mode 0 constructor, which submits nothing
     * itself.
     */
    public final void buildAttendanceItems() {
        ArrayList arrayList = new ArrayList();
        if (this.pinnedItem != null) {
            arrayList.add(HeaderItem.AD_HEADER);
            AdItem adItem = this.pinnedItem;
            Intrinsics.checkNotNull(adItem);
            arrayList.add(adItem);
        }
        if ((AttendanceCard) this.card != null) {
            arrayList.add(HeaderItem.ATTENDANCE_CARD_HEADER);
            AttendanceCard attendanceCard = (AttendanceCard) this.card;
            Intrinsics.checkNotNull(attendanceCard);
            arrayList.add(attendanceCard);
        }
        if (!((Collection) this.items).isEmpty()) {
            arrayList.add(HeaderItem.ATTENDANCE_HEADER);
            arrayList.addAll((Collection) this.items);
        }
        submitList(arrayList);
    }

    /**
     * Sorts exams into ten disjoint groups around today: before one month ago, last month, last
     * week, yesterday, today, tomorrow, later this week, next week, next month and after one month
     * from now. Every exam falls into exactly one group, and each group is sorted by date and then
     * start time. For example, on a Wednesday with Monday as the first day, later this week is
     * today+2 to today+4, and next week is today+5 to today+11.
     */
    public final void buildEventGroups() {
        // now() is read once, so every bound is counted from the same day even if the clock passes
        // midnight during the build.
        LocalDate localDateNow = LocalDate.now();
        LocalDate localDateMinusMonths = localDateNow.minusMonths(1L);
        LocalDate localDateMinusWeeks = localDateNow.minusWeeks(1L);
        LocalDate localDateMinusDays = localDateNow.minusDays(1L);
        LocalDate localDatePlusDays = localDateNow.plusDays(1L);
        // last day of the current week, given the first day of the week
        LocalDate localDateWith = localDateNow.with(TemporalAdjusters.nextOrSame(((DayOfWeek) this.card).minus(1L)));
        // nextOrSame keeps today when today ends the week, so the week end is 0 to 6 days after
        // today. With Monday first, minus(1) is Sunday: on a Wednesday that is the Sunday 4 days
        // ahead, and on a Sunday it is today. Next week ends 7 days after that.
        LocalDate localDatePlusDays2 = localDateWith.plusDays(7L);
        // plusMonths clamps to the end of a shorter month, so the 31st plus one month in a 30-day
        // month gives the 30th. The same clamping applies to the minusMonths bound.
        LocalDate localDatePlusMonths = localDateNow.plusMonths(1L);
        Iterable iterable = (Iterable) this.items;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Strictly before one month ago. The next filter starts at that bound inclusive, so
            // the two groups meet without a gap or an overlap.
            if (((Exam) next).date.compareTo(localDateMinusMonths) < 0) {
                arrayList.add(next);
            }
        }
        List listSortedWith = CollectionsKt.sortedWith(arrayList, ComparisonsKt.compareBy(ExamDateProperty.INSTANCE, StartTimeProperty.INSTANCE));
        Iterable iterable2 = (Iterable) this.items;
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            Object next9 = it2.next();
            Exam exam4 = (Exam) next9;
            if (exam4.date.compareTo(localDateMinusMonths) >= 0 && exam4.date.compareTo(localDateMinusWeeks) < 0) {
                arrayList2.add(next9);
            }
        }
        List listSortedWith2 = CollectionsKt.sortedWith(arrayList2, ComparisonsKt.compareBy(ExamDateProperty.INSTANCE, StartTimeProperty.INSTANCE));
        Iterable iterable3 = (Iterable) this.items;
        ArrayList arrayList3 = new ArrayList();
        Iterator it3 = iterable3.iterator();
        while (it3.hasNext()) {
            Object next2 = it3.next();
            Exam exam5 = (Exam) next2;
            if (exam5.date.compareTo(localDateMinusWeeks) >= 0 && exam5.date.compareTo(localDateMinusDays) < 0) {
                arrayList3.add(next2);
            }
        }
        List listSortedWith3 = CollectionsKt.sortedWith(arrayList3, ComparisonsKt.compareBy(ExamDateProperty.INSTANCE, StartTimeProperty.INSTANCE));
        Iterable iterable4 = (Iterable) this.items;
        ArrayList arrayList4 = new ArrayList();
        Iterator it4 = iterable4.iterator();
        while (it4.hasNext()) {
            Object next3 = it4.next();
            if (Intrinsics.areEqual(((Exam) next3).date, localDateMinusDays)) {
                arrayList4.add(next3);
            }
        }
        List listSortedWith4 = CollectionsKt.sortedWith(arrayList4, ComparisonsKt.compareBy(ExamDateProperty.INSTANCE, StartTimeProperty.INSTANCE));
        Iterable iterable5 = (Iterable) this.items;
        ArrayList arrayList5 = new ArrayList();
        Iterator it5 = iterable5.iterator();
        while (it5.hasNext()) {
            Object next4 = it5.next();
            if (Intrinsics.areEqual(((Exam) next4).date, localDateNow)) {
                arrayList5.add(next4);
            }
        }
        List listSortedWith5 = CollectionsKt.sortedWith(arrayList5, ComparisonsKt.compareBy(ExamDateProperty.INSTANCE, StartTimeProperty.INSTANCE));
        Iterable iterable6 = (Iterable) this.items;
        ArrayList arrayList6 = new ArrayList();
        Iterator it6 = iterable6.iterator();
        while (it6.hasNext()) {
            Object next5 = it6.next();
            if (Intrinsics.areEqual(((Exam) next5).date, localDatePlusDays)) {
                arrayList6.add(next5);
            }
        }
        // Tomorrow's group sorts with the ExamDateValueProperty and StartTimeValueProperty
        // selectors, while every other group uses ExamDateProperty and StartTimeProperty.
        List listSortedWith6 = CollectionsKt.sortedWith(arrayList6, ComparisonsKt.compareBy(ExamDateValueProperty.INSTANCE, StartTimeValueProperty.INSTANCE));
        Iterable iterable7 = (Iterable) this.items;
        ArrayList arrayList7 = new ArrayList();
        Iterator it7 = iterable7.iterator();
        while (it7.hasNext()) {
            Object next6 = it7.next();
            Exam exam = (Exam) next6;
            // Empty when the week ends today or tomorrow, because the lower bound is exclusive of
            // tomorrow.
            if (exam.date.compareTo(localDatePlusDays) > 0 && exam.date.compareTo(localDateWith) <= 0) {
                arrayList7.add(next6);
            }
        }
        List listSortedWith7 = CollectionsKt.sortedWith(arrayList7, ComparisonsKt.compareBy(ExamDateProperty.INSTANCE, StartTimeProperty.INSTANCE));
        Iterable iterable8 = (Iterable) this.items;
        ArrayList arrayList8 = new ArrayList();
        Iterator it8 = iterable8.iterator();
        while (it8.hasNext()) {
            Object next7 = it8.next();
            Exam exam2 = (Exam) next7;
            // The extra "after tomorrow" test matters when the week ends today: tomorrow's exams
            // then also lie after the week end, and without it they would appear in next week as
            // well as in tomorrow.
            if (exam2.date.compareTo(localDateWith) > 0 && exam2.date.compareTo(localDatePlusDays) > 0 && exam2.date.compareTo(localDatePlusDays2) <= 0) {
                arrayList8.add(next7);
            }
        }
        List listSortedWith8 = CollectionsKt.sortedWith(arrayList8, ComparisonsKt.compareBy(ExamDateProperty.INSTANCE, StartTimeProperty.INSTANCE));
        Iterable iterable9 = (Iterable) this.items;
        ArrayList arrayList9 = new ArrayList();
        Iterator it9 = iterable9.iterator();
        while (it9.hasNext()) {
            Object next8 = it9.next();
            Exam exam3 = (Exam) next8;
            // The next-week end is at most 13 days ahead, which is always earlier than one month
            // from now, so this range is never inverted.
            if (exam3.date.compareTo(localDatePlusDays2) > 0 && exam3.date.compareTo(localDatePlusMonths) <= 0) {
                arrayList9.add(next8);
            }
        }
        List listSortedWith9 = CollectionsKt.sortedWith(arrayList9, ComparisonsKt.compareBy(ExamDateProperty.INSTANCE, StartTimeProperty.INSTANCE));
        Iterable iterable10 = (Iterable) this.items;
        ArrayList arrayList11 = new ArrayList();
        Iterator it10 = iterable10.iterator();
        while (it10.hasNext()) {
            Object next10 = it10.next();
            if (((Exam) next10).date.compareTo(localDatePlusMonths) > 0) {
                arrayList11.add(next10);
            }
        }
        List listSortedWith10 = CollectionsKt.sortedWith(arrayList11, ComparisonsKt.compareBy(ExamDateProperty.INSTANCE, StartTimeProperty.INSTANCE));
        // Groups are added oldest first, each under its own header and only when it is not empty.
        // An empty exam list therefore submits just the pinned ad, or nothing.
        ArrayList arrayList10 = new ArrayList();
        if (this.pinnedItem != null) {
            arrayList10.add(HeaderItem.AD_HEADER);
            AdItem adItem = this.pinnedItem;
            Intrinsics.checkNotNull(adItem);
            arrayList10.add(adItem);
        }
        List list = listSortedWith;
        if (!list.isEmpty()) {
            arrayList10.add(HeaderItem.EARLIER_HEADER);
            arrayList10.addAll(list);
        }
        List list2 = listSortedWith2;
        if (!list2.isEmpty()) {
            arrayList10.add(HeaderItem.LAST_MONTH_HEADER);
            arrayList10.addAll(list2);
        }
        List list3 = listSortedWith3;
        if (!list3.isEmpty()) {
            arrayList10.add(HeaderItem.LAST_WEEK_HEADER);
            arrayList10.addAll(list3);
        }
        List list4 = listSortedWith4;
        if (!list4.isEmpty()) {
            arrayList10.add(HeaderItem.YESTERDAY_HEADER);
            arrayList10.addAll(list4);
        }
        List list5 = listSortedWith5;
        if (!list5.isEmpty()) {
            arrayList10.add(HeaderItem.TODAY_HEADER);
            arrayList10.addAll(list5);
        }
        List list6 = listSortedWith6;
        if (!list6.isEmpty()) {
            arrayList10.add(HeaderItem.TOMORROW_HEADER);
            arrayList10.addAll(list6);
        }
        List list7 = listSortedWith7;
        if (!list7.isEmpty()) {
            arrayList10.add(HeaderItem.LATER_THIS_WEEK_HEADER);
            arrayList10.addAll(list7);
        }
        List list8 = listSortedWith8;
        if (!list8.isEmpty()) {
            arrayList10.add(HeaderItem.NEXT_WEEK_HEADER);
            arrayList10.addAll(list8);
        }
        List list9 = listSortedWith9;
        if (!list9.isEmpty()) {
            arrayList10.add(HeaderItem.NEXT_MONTH_HEADER);
            arrayList10.addAll(list9);
        }
        List list10 = listSortedWith10;
        if (!list10.isEmpty()) {
            arrayList10.add(HeaderItem.LATER_HEADER);
            arrayList10.addAll(list10);
        }
        submitList(arrayList10);
    }

    /**
     * Sorting follows the SubjectSort ordinal. A constant beyond the three handled throws
     * NoWhenBranchMatchedException.
     */
    public final void buildSortedItems() {
        List sortedWith;
        ArrayList arrayList = new ArrayList();
        // As in the other build methods, the pinned ad and its header come before any data
        // section.
        if (this.pinnedItem != null) {
            arrayList.add(HeaderItem.AD_HEADER);
            AdItem adItem = this.pinnedItem;
            Intrinsics.checkNotNull(adItem);
            arrayList.add(adItem);
        }
        // An empty subject list leaves out the subjects header as well, so only the ad section can
        // remain.
        if (!((Collection) this.items).isEmpty()) {
            // sortKey must hold a SubjectSort here; the mode 2 constructor guarantees that unless
            // the field is replaced with another type. Ordinals 0 and 1 pick a SortComparator, and
            // ordinal 2 uses an ItemComparator that is given this adapter.
            int iOrdinal = ((SubjectSort) this.sortKey).ordinal();
            if (iOrdinal == 0) {
                sortedWith = CollectionsKt.sortedWith((Iterable) this.items, new SortComparator(28));
            } else if (iOrdinal == 1) {
                sortedWith = CollectionsKt.sortedWith((Iterable) this.items, new SortComparator(29));
            } else if (iOrdinal == 2) {
                sortedWith = CollectionsKt.sortedWith((Iterable) this.items, new ItemComparator(this, 5));
            } else {
                throw new NoWhenBranchMatchedException();
            }
            arrayList.add(HeaderItem.SUBJECTS_HEADER);
            arrayList.addAll((Collection) sortedWith);
        }
        submitList(arrayList);
    }

    /**
     * Exam-mode constructor. selectedDate is stored in sortKey, and the first day of the week in
     * card, which buildEventGroups needs to find the week end. It turns on stable ids and builds
     * the groups at once, so items must already be non-null.
     */
    public ScheduleListAdapter(LocalDate selectedDate, DayOfWeek firstDayOfWeek, AdItem pinnedItem, List items) {
        super(AdItemCallback.DIFF_CALLBACK);
        this.mode = 1;
        this.sortKey = selectedDate;
        this.card = firstDayOfWeek;
        this.pinnedItem = pinnedItem;
        this.query = "";
        this.items = items;
        setHasStableIds(true);
        buildEventGroups();
    }

    /**
     * Attendance-mode constructor. Unlike the others, it diffs with CardDiffCallback, does not
     * enable stable ids and submits no list, so the caller must call buildAttendanceItems. The
     * card may be null, and its section is then left out.
     */
    public ScheduleListAdapter(AttendanceMode attendanceMode, AdItem pinnedItem, AttendanceCard attendanceCard, List items) {
        super(CardDiffCallback.DIFF_CALLBACK);
        this.mode = 0;
        this.sortKey = attendanceMode;
        this.pinnedItem = pinnedItem;
        this.card = attendanceCard;
        this.items = items;
    }
}
