/*
 * Feeds a RecyclerView with either grade rows or instructor rows, depending on which constructor
 * was used, with an optional ad entry under its own header at the top. The two rebuild methods
 * turn the raw items, sortBy and headerItem fields into one flat list of headers and rows and pass
 * it to i, so callers change a field and then call the matching rebuild. The b, c, e and f
 * overrides all branch first on mode and then on the entry's class, so ids, view types, holders
 * and binding stay in step for headers, ads and rows. extraInfo and state carry per-mode data into
 * row binding.
 */
package app.grades;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdItem;
import app.calendar.NativeAdViewHolder;
import app.core.SharedUtils;
import databinding.ActivityBinding;
import app.util.AppUtils;
import app.instructors.InstructorItemType;
import app.instructors.InstructorActions;
import app.instructors.InstructorSort;
import app.instructors.InstructorRowHolder;
import app.torlatix.models.Avatar;
import app.torlatix.models.Grade;
import app.torlatix.models.GradeType;
import app.torlatix.models.GradingSystem;
import app.torlatix.models.Instructor;
import app.torlatix.models.Subject;
import app.sorting.SortComparator;
import app.data.ResourceHelper;
import app.text.TextFormatUtils;
import app.ui.AdItemCallback;
import app.ui.CourseLabelViewHolder;
import app.ui.HeaderItem;
import app.widget.AppUtilsKt;
import app.viewbinding.ActionsBinding;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import d2.l0_2;
import d2.t1_2;

import java.time.format.FormatStyle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class SortableListAdapter extends l0_2 {
    /**
     * Cast to PresenterHolder when a grade row is bound and to InstructorActions when an
     * instructor row is bound, so it must hold the type that matches mode, or null.
     */
    public Object state;
    // 0 lists grades, 1 lists instructors
    public final int mode;
    /**
     * Holds an GradeSort in mode 0 and an InstructorSort in mode 1. It must not be null,
     * because both rebuilds call ordinal() on it.
     */
    public Enum sortBy;
    /**
     * In mode 0 a GradingSystem used to format grade values; in mode 1 the query String used to
     * highlight instructor names and specializations, starting as "".
     */
    public Object extraInfo;
    /**
     * When non-null, both rebuilds put AD_HEADER followed by this entry at the top of the list.
     */
    public AdItem headerItem;
    /**
     * Raw rows that the rebuilds read: Grade objects in mode 0 and Instructor objects in mode 1.
     */
    public List items;

    /**
     * The grade constructor fixes mode 0, which every override and rebuildGradeItems depend on,
     * and builds the first list from the given fields right away.
     */
    public SortableListAdapter(GradeSort sortBy, GradingSystem gradingSystem, AdItem headerItem, List items) {
        super(AdItemCallback.DIFF_CALLBACK);
        this.mode = 0;
        this.sortBy = sortBy;
        this.extraInfo = gradingSystem;
        this.headerItem = headerItem;
        this.items = items;
        this.g(true);
        this.rebuildGradeItems();
    }

    /**
     * Headers use their headerId, grades their uuidHash and instructors their id. Every ad entry
     * gets 4321, and the rebuilds add at most one ad entry per list. Any other entry gets -1.
     */
    @Override
    public final long b(int position) {
        Object item = this.h(position);
        long id;

        switch (this.mode) {
            case 0:
                if (item instanceof HeaderItem)
                    id = ((HeaderItem) item).headerId;
                else if (item instanceof AdItem)
                    id = 4321;
                else if (item instanceof Grade)
                    id = ((Grade) item).uuidHash;
                else
                    id = -1;

                return id;
            default:
                if (item instanceof HeaderItem)
                    id = ((HeaderItem) item).headerId;
                else if (item instanceof AdItem)
                    id = 4321;
                else if (item instanceof Instructor)
                    id = ((Instructor) item).id;
                else
                    id = -1;

                return id;
        }
    }

    /**
     * Returns 0 for a header, 1 for an ad and 2 for a row; an unknown entry falls back to 0. These
     * values must match the index order f uses when it looks up the item type entries.
     */
    @Override
    public final int c(int position) {
        Object item = this.h(position);
        int viewType;

        switch (this.mode) {
            case 0:
                if (item instanceof HeaderItem)
                    viewType = 0;
                else if (item instanceof AdItem)
                    viewType = 1;
                else if (item instanceof Grade)
                    viewType = 2;
                else
                    viewType = 0;

                return viewType;
            default:
                if (item instanceof HeaderItem)
                    viewType = 0;
                else if (item instanceof AdItem)
                    viewType = 1;
                else if (item instanceof Instructor)
                    viewType = 2;
                else
                    viewType = 0;

                return viewType;
        }
    }

    /**
     * Each branch casts the holder to the class f created for the same view type. An entry that
     * matches none of the classes binds nothing.
     */
    @Override
    public final void e(t1_2 holder, int position) {
        Object item = this.h(position);

        switch (this.mode) {
            case 0:
                if (item instanceof HeaderItem) {
                    CourseLabelViewHolder headerHolder = (CourseLabelViewHolder)holder;
                    // applyMargins receives true only under GradeSort.SUBJECT, the same condition
                    // that turns on subject grouping in the layout manager.
                    headerHolder.applyMargins(this.sortBy == GradeSort.SUBJECT);
                    headerHolder.bind((HeaderItem)item);
                } else if (item instanceof AdItem) {
                    NativeAdViewHolder nativeAdHolder = (NativeAdViewHolder)holder;
                    nativeAdHolder.bindNativeAd((AdItem)item);
                } else if (item instanceof Grade) {
                    GradeViewHolder gradeHolder = (GradeViewHolder)holder;
                    // state must hold a PresenterHolder in this mode, and a null state leaves the
                    // holder's fragment null.
                    gradeHolder.fragment = (PresenterHolder) this.state;
                    Grade grade = (Grade) item;
                    GradingSystem gradingSystem = (GradingSystem) this.extraInfo;
                    gradeHolder.grade = grade;
                    View itemView = gradeHolder.itemView;
                    Context context = itemView.getContext();
                    ResourceHelper colors = SharedUtils.getColorResolver(context);
                    ActivityBinding binding = gradeHolder.binding;
                    ((MaterialTextView) binding.txtValue).setText(AppUtils.formatGrade(grade, gradingSystem));
                    TextView typeText = (MaterialTextView) binding.txtGradeType;
                    Context viewContext = itemView.getContext();
                    GradeType type = grade.gradeType;
                    // The type label and the icon set below both come from the grade's GradeType
                    // resources.
                    typeText.setText(viewContext.getString(type.labelRes));
                    TextView subjectText = (MaterialTextView) binding.txtSubjectName;
                    Subject subject = grade.subject;
                    subjectText.setText(subject.title);
                    TextView dateText = (MaterialTextView) binding.txtDate;
                    FormatStyle style = FormatStyle.MEDIUM;
                    dateText.setText(TextFormatUtils.formatDate(grade.date, style));
                    ((ImageView) binding.imgIcon).setImageResource(type.iconRes);
                    // The subject's colour resource is resolved for the current theme and tints
                    // both the type icon and the subject name.
                    int subjectColor = colors.getThemeColor(subject.color.colorRes);
                    ((ImageView) binding.imgIcon).setColorFilter(subjectColor);
                    ((MaterialTextView) binding.txtSubjectName).setTextColor(subjectColor);
                    int emerald = colors.getThemeColor(R.color.colorEmerald);
                    int amber = colors.getThemeColor(R.color.colorAmber);
                    int crimson = colors.getThemeColor(R.color.colorCrimson);

                    // The indicator colour is picked from the grade on a 0..100 scale
                    GradingSystem percentScale = GradingSystem.NUMERIC_0_TO_100;
                    // convertGrade restates the grade from its own grading system on the 0..100
                    // scale. A null result is replaced by zero, so that grade gets the same colour
                    // as a grade of 0.
                    String percentText = AppUtilsKt.convertGrade(grade.gradingSystem, grade.value, percentScale);
                    BigDecimal percent = null;
                    if (percentText != null) {
                        percent = new BigDecimal(percentText);
                    }
                    if (percent == null) {
                        percent = BigDecimal.ZERO;
                    }
                    float percentValue = percent.floatValue();
                    int indicatorColor;
                    // There are two bands, with p as the percent. Above 50, (p-50)/50 blends
                    // emerald and amber; at 50 or below, p/50 blends amber and crimson. For
                    // example, p = 75 gives blendColors(0.5, emerald, amber), p = 50 gives
                    // blendColors(1.0, amber, crimson) and p = 100 gives 1.0 with emerald and
                    // amber.
                    if (percentValue > 50.0F) {
                        indicatorColor = SharedUtils.blendColors((percentValue - 50F) / 50F, emerald, amber);
                    } else {
                        indicatorColor = SharedUtils.blendColors(percentValue / 50F, amber, crimson);
                    }
                    ((ImageView) binding.imgValue).setColorFilter(indicatorColor);
                }
                return;
            default:
                if (item instanceof HeaderItem) {
                    CourseLabelViewHolder headerHolder = (CourseLabelViewHolder) holder;

                    headerHolder.bind((HeaderItem) item);
                } else if (item instanceof AdItem) {
                    NativeAdViewHolder nativeAdHolder = (NativeAdViewHolder) holder;

                    nativeAdHolder.bindNativeAd((AdItem) item);
                } else if (item instanceof Instructor) {
                    InstructorRowHolder instructorHolder = (InstructorRowHolder) holder;

                    // The query and actions are copied into the holder on each bind, so a changed
                    // query reaches a row only when that row is bound again.
                    instructorHolder.query = (String) this.extraInfo;
                    instructorHolder.actions = (InstructorActions) this.state;
                    Instructor instructor = (Instructor) item;
                    instructorHolder.instructor = instructor;
                    if (instructor != null) {
                        Context context = instructorHolder.itemView.getContext();
                        int accentColor = SharedUtils.getColorResolver(context).getThemeColor(R.attr.colorSecondary);
                        ActionsBinding binding = instructorHolder.binding;
                        MaterialLetterIcon initialsIcon = (MaterialLetterIcon) binding.imgInitials;
                        String name = instructor.name;
                        initialsIcon.setLetter(zf.p_2.E0(name).toString());
                        ((MaterialTextView) binding.txtName).setText(TextFormatUtils.highlight(accentColor, name, instructorHolder.query));
                        TextView specializationText = (MaterialTextView) binding.txtSpecialization;
                        String query = instructorHolder.query;
                        String specialization = instructor.specialization;
                        specializationText.setText(TextFormatUtils.highlight(accentColor, specialization, query));
                        View avatarView = (ImageView) binding.imgAvatar;
                        Avatar avatar = instructor.avatar;
                        // Exactly one of the avatar image and the initials icon is shown,
                        // depending on whether the instructor has an avatar.
                        avatarView.setVisibility(avatar != null ? View.VISIBLE : View.GONE);
                        View initialsView = (MaterialLetterIcon) binding.imgInitials;
                        initialsView.setVisibility(avatar == null ? View.VISIBLE : View.GONE);
                        View specializationView = (MaterialTextView) binding.txtSpecialization;
                        specializationView.setVisibility(zf.p_2.l0(specialization) ? View.GONE : View.VISIBLE);
                        // Clearing the drawable stops a reused holder from still showing the
                        // previous instructor's avatar.
                        if (avatar == null) {
                            ((ImageView) binding.imgAvatar).setImageDrawable(null);
                        } else {
                            ImageView avatarImage = (ImageView) binding.imgAvatar;
                            Object url = avatar.image;
                            coil.ImageLoader imageLoader = coil.Coil.imageLoader(avatarImage.getContext());
                            coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(avatarImage.getContext());
                            request.data(url);
                            request.target(avatarImage);
                            int placeholder = avatar.placeholderRes;
                            // The same placeholder resource is shown while loading and again if
                            // the load fails.
                            request.placeholder(placeholder);
                            request.error(placeholder);
                            // Both the disk and memory cache keys come from avatar.cacheKey, so
                            // requests with the same key can share cached images.
                            request.diskCacheKey(avatar.cacheKey).memoryCacheKey(avatar.cacheKey);
                            imageLoader.enqueue(request.build());
                        }
                    }
                }
                return;
        }
    }

    /**
     * viewType is used as an index into the item type entries, and an enum entry's ordinal equals
     * its index. So 0 inflates a header, 1 an ad and 2 a grade or instructor row, matching c. A
     * viewType past the last entry makes get throw IndexOutOfBoundsException.
     */
    @Override
    public final t1_2 f(RecyclerView parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (this.mode) {
            case 0: {
                GradeItemType itemType = GradeItemType.getEntries().get(viewType);
                View itemView;
                switch (itemType.ordinal()) {
                    case 0:
                        itemView = inflater.inflate(R.layout.layout_header_object, parent, false);
                        break;
                    case 1:
                        itemView = inflater.inflate(R.layout.layout_ad_object, parent, false);
                        break;
                    case 2:
                        itemView = inflater.inflate(R.layout.layout_grade_object, parent, false);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                t1_2 holder;
                switch (itemType.ordinal()) {
                    case 0:
                        holder = new CourseLabelViewHolder(itemView);
                        break;
                    case 1:
                        holder = new NativeAdViewHolder(itemView);
                        break;
                    case 2:
                        holder = new GradeViewHolder(itemView);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                return holder;
            }
            default: {
                InstructorItemType itemType = InstructorItemType.getEntries().get(viewType);
                View itemView;
                switch (itemType.ordinal()) {
                    case 0:
                        itemView = inflater.inflate(R.layout.layout_header_object, parent, false);
                        break;
                    case 1:
                        itemView = inflater.inflate(R.layout.layout_ad_object, parent, false);
                        break;
                    case 2:
                        itemView = inflater.inflate(R.layout.layout_instructor_object, parent, false);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                t1_2 holder;
                switch (itemType.ordinal()) {
                    case 0:
                        holder = new CourseLabelViewHolder(itemView);
                        break;
                    case 1:
                        holder = new NativeAdViewHolder(itemView);
                        break;
                    case 2:
                        holder = new InstructorRowHolder(itemView);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                return holder;
            }
        }
    }

    /**
     * sortBy is cast to GradeSort, so this rebuild fits mode 0 only. The list it builds is the
     * optional ad pair followed by either subject groups or one grades section.
     */
    public final void rebuildGradeItems() {
        ArrayList newItems = new ArrayList();
        AdItem headerAdItem = this.headerItem;

        // Add header item if it exists
        if (headerAdItem != null) {
            // The ad entry is always preceded by its own AD_HEADER row.
            newItems.add(HeaderItem.AD_HEADER);
            headerAdItem = this.headerItem;
            newItems.add(headerAdItem);
        }

        Collection gradeItems;
        GradeSort currentSortBy = (GradeSort) this.sortBy;
        if (currentSortBy == GradeSort.SUBJECT) {
            // Group by subject when subject sorting is selected
            Iterable<Grade> allGrades = (Iterable) this.items;
            // LinkedHashMap keeps subjects in the order of each subject's first grade. For items
            // [A(math), B(art), C(math)], the map is math:[A, C], art:[B], and the output is math
            // header, A and C through B0, art header, then B.
            Map<Subject, List<Grade>> groupedGrades = new LinkedHashMap();

            for (Object element : allGrades) {
                Grade grade = (Grade) element;
                Subject gradeSubject = ((Grade) element).subject;
                Object gradeList = groupedGrades.get(gradeSubject);

                if (gradeList == null) {
                    gradeList = (List) (new ArrayList());
                    groupedGrades.put(gradeSubject, (List<Grade>) gradeList);
                }

                ((List) gradeList).add(grade);
            }

            for (Map.Entry<Subject, List<Grade>> entry : groupedGrades.entrySet()) {
                List<Grade> subjectGrades = (List) entry.getValue();
                if (!subjectGrades.isEmpty()) {
                    // The header is built from the subject's uuidCode and title, so the header
                    // row's id in b comes from the subject.
                    HeaderItem subjectHeader = new HeaderItem(
                            ((Subject) entry.getKey()).uuidCode,
                            null,
                            ((Subject) entry.getKey()).title,
                            false,
                            26
                    );

                    // Each subject's grades go through B0 with SortComparator(18) and are appended
                    // right after that subject's header.
                    List<Grade> sortedGrades = hf.m_2.B0(
                        (Iterable) entry.getValue(),
                        new SortComparator(18)
                    );

                    newItems.add(subjectHeader);
                    newItems.addAll((Collection) sortedGrades);
                }
            }
        } else {
            // Use single group mode for other sorting options
            switch (currentSortBy.ordinal()) {
                // Ordinals 1 to 4 each use their own SortComparator. Any other ordinal that is not
                // SUBJECT keeps this.items in its given order.
                case 1:
                    gradeItems = hf.m_2.B0(
                        (Iterable) this.items,
                        new SortComparator(19)
                    );
                    break;
                case 2:
                    gradeItems = hf.m_2.B0(
                        (Iterable) this.items,
                        new SortComparator(16)
                    );
                    break;
                case 3:
                    gradeItems = hf.m_2.B0(
                        (Iterable) this.items,
                        new SortComparator(20)
                    );
                    break;
                case 4:
                    gradeItems = hf.m_2.B0(
                        (Iterable) this.items,
                        new SortComparator(17)
                    );
                    break;
                default:
                    gradeItems = (Collection) this.items;
                    break;
            }

            // With no grades, GRADES_HEADER is left out, so the list holds only the ad rows or
            // nothing at all.
            if (!gradeItems.isEmpty()) {
                newItems.add(HeaderItem.GRADES_HEADER);
                newItems.addAll(gradeItems);
            }
        }

        // The whole new list is passed to i in one call after it is fully built.
        this.i(newItems);
    }

    /**
     * sortBy is cast to InstructorSort, so this rebuild fits mode 1 only. Empty items add no
     * INSTRUCTORS_HEADER.
     */
    public final void rebuildInstructorItems() {
        ArrayList newItems = new ArrayList();

        if (this.headerItem != null) {
            newItems.add(HeaderItem.AD_HEADER);
            AdItem adItem = this.headerItem;
            newItems.add(adItem);
        }

        if (!((Collection) this.items).isEmpty()) {
            Collection instructorItems;
            // Only ordinals 0 and 1 are handled; any other ordinal throws
            // NoWhenBranchMatchedException before the list is passed on.
            switch (((InstructorSort) this.sortBy).ordinal()) {
                case 0:
                    instructorItems = (List) hf.m_2.B0((Iterable) this.items, new SortComparator(21));
                    break;
                case 1:
                    instructorItems = (List) hf.m_2.B0((Iterable) this.items, new SortComparator(22));
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            newItems.add(HeaderItem.INSTRUCTORS_HEADER);
            newItems.addAll((Collection) instructorItems);
        }

        this.i(newItems);
    }

    /**
     * The instructor constructor fixes mode 1. extraInfo starts as an empty query because e casts
     * it to String for highlighting.
     */
    public SortableListAdapter(InstructorSort sortBy, AdItem headerItem, List items) {
        super(AdItemCallback.DIFF_CALLBACK);
        this.mode = 1;
        this.sortBy = sortBy;
        this.headerItem = headerItem;
        this.items = items;
        this.extraInfo = "";
        this.g(true);
        this.rebuildInstructorItems();
    }
}
