/*
 * Feeds the semesters RecyclerView a flat list of mixed items: an optional ad section and an
 * optional semester section, each led by a HeaderItem. rebuildItems assembles that list from the
 * ad and semesters fields, while b, c, f and e give each position a stable id, a view type, a
 * holder and its contents. c and f must agree on view types, because e casts each holder by the
 * class of its item. A semester row shows its title, a progress percentage with days remaining,
 * and a marker when it is the current semester.
 */
package ui.semesters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.NativeAdViewHolder;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import d2.l0_2;
import d2.t1_2;

import hf.z_2;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.torlatix.models.Semester;

import app.ui.CourseLabelViewHolder;
import app.ui.HeaderItem;

import app.core.SharedUtils;

import android.support.v4.media.b_2;

public final class SemesterAdapter extends l0_2 {
    public b6.g_2 ad;
    public List semesters;
    public SemesterActionListener listener;

    /**
     * Stable id per row: a header's headerId, the single ad's fixed 4321 (rebuildItems adds at
     * most one ad), a semester's own id, and -1 for anything else.
     */
    @Override
    public final long b(int i) {
        Object item = h(i);
        if (item instanceof HeaderItem) {
            return ((HeaderItem) item).headerId;
        }
        if (item instanceof b6.g_2) {
            return 4321L;
        }
        if (item instanceof Semester) {
            return ((Semester) item).id;
        }
        return -1L;
    }

    @Override
    public final int c(int i) {
        Object item = h(i);
        if (item instanceof HeaderItem) {
            return ItemViewType.HEADER.ordinal();
        }
        if (item instanceof b6.g_2) {
            return ItemViewType.AD.ordinal();
        }
        if (item instanceof Semester) {
            return ItemViewType.SEMESTER.ordinal();
        }
        // Unrecognised items fall back to the header type; e then binds nothing for them, since
        // they match none of its three classes.
        return ItemViewType.HEADER.ordinal();
    }

    @Override
    public final void e(t1_2 baseViewHolder, int i) {
        Object item = h(i);
        if (item instanceof HeaderItem) {
            ((CourseLabelViewHolder) baseViewHolder).bind((HeaderItem) item);
            return;
        }
        if (item instanceof b6.g_2) {
            ((NativeAdViewHolder) baseViewHolder).bindNativeAd((b6.g_2) item);
            return;
        }
        if (item instanceof Semester) {
            SemesterViewHolder semesterViewHolder = (SemesterViewHolder) baseViewHolder;
            // Listener and semester are stored on the holder because its click listeners read them
            // at click time, so a recycled holder always acts on the row last bound to it.
            semesterViewHolder.listener = this.listener;
            Semester semester = (Semester) item;
            semesterViewHolder.semester = semester;
            if (semester != null) {
                LocalDate now = LocalDate.now();
                ChronoUnit chronoUnit = ChronoUnit.DAYS;
                Semester semester2 = semesterViewHolder.semester;
                z_2.m(semester2);
                Semester semester3 = semesterViewHolder.semester;
                z_2.m(semester3);
                // between is the whole semester length in days from startDate to endDate; between2
                // below is the days left from today to endDate.
                long between = chronoUnit.between(semester2.startDate, semester3.endDate);
                Semester semester4 = semesterViewHolder.semester;
                z_2.m(semester4);
                long between2 = chronoUnit.between(now, semester4.endDate);
                // Clamping keeps days left within 0 to the semester length: after the end it
                // becomes 0, before the start it is capped at the full length.
                if (between2 < 0) {
                    between2 = 0;
                }
                if (between2 > between) {
                    between2 = between;
                }
                // Progress is the elapsed share of the semester, e.g. 100 days long with 25 left
                // gives (100 - 25) / 100 = 0.75, shown as 75%; before the start it is 0%, after
                // the end 100%. A zero-day semester avoids division by zero: 0.0 while today is
                // before endDate, otherwise 1.0.
                double d = between == 0 ? (now.isBefore(semester4.endDate) ? 0.0 : 1.0) : (double) (between - between2) / between;
                NumberFormat percentInstance = NumberFormat.getPercentInstance();
                // The percent format has no fraction digits, so 0.756 is shown as a whole
                // percentage.
                percentInstance.setMaximumFractionDigits(0);
                String format = percentInstance.format(d);
                View view = semesterViewHolder.itemView;
                Context context = view.getContext();
                z_2.o(context, "getContext(...)");
                // The plural text is chosen by the clamped days left, cast to int, so it never
                // goes negative.
                String quantityString = SharedUtils.getResourceHelper(context).getQuantityString(R.plurals.text_daysRemaining, (int) between2);
                b_2 semesterItemBinding = semesterViewHolder.binding;
                Semester semester5 = semesterViewHolder.semester;
                ((MaterialTextView) semesterItemBinding.g).setText(semester5 != null ? semester5.title : null);
                ((MaterialTextView) semesterItemBinding.f).setText(view.getContext().getString(R.string.text_semesterProgress, format, quantityString));
                ImageView imgCurrent = (ImageView) semesterItemBinding.d;
                z_2.o(imgCurrent, "imgCurrent");
                Semester semester6 = semesterViewHolder.semester;
                // 8 and 0 are View.GONE and View.VISIBLE: the current-semester marker shows only
                // when the bound semester has isCurrentSemester set.
                imgCurrent.setVisibility((semester6 == null || !semester6.isCurrentSemester) ? 8 : 0);
            }
        }
    }

    @Override
    public final t1_2 f(RecyclerView recyclerView, int i) {
        View inflate;
        z_2.p(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // The view type from c is mapped back through ItemViewType.ENTRIES, and its ordinal picks
        // both layout and holder: 0 is layout_header_object with CourseLabelViewHolder, 1 is
        // layout_ad_object with NativeAdViewHolder, and 2 is layout_semester_object with
        // SemesterViewHolder.
        ItemViewType itemViewType = (ItemViewType) ItemViewType.ENTRIES.get(i);
        int ordinal = itemViewType.ordinal();
        if (ordinal == 0) {
            inflate = from.inflate(R.layout.layout_header_object, recyclerView, false);
        } else if (ordinal == 1) {
            inflate = from.inflate(R.layout.layout_ad_object, recyclerView, false);
        } else {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            inflate = from.inflate(R.layout.layout_semester_object, recyclerView, false);
        }
        int ordinal2 = itemViewType.ordinal();
        if (ordinal2 == 0) {
            z_2.m(inflate);
            return new CourseLabelViewHolder(inflate);
        }
        if (ordinal2 == 1) {
            z_2.m(inflate);
            return new NativeAdViewHolder(inflate);
        }
        if (ordinal2 != 2) {
            throw new NoWhenBranchMatchedException();
        }
        z_2.m(inflate);
        return new SemesterViewHolder(inflate);
    }

    /**
     * Rebuilds the whole item list from the ad and semesters fields and hands it to i; it must be
     * called after either field changes, and semesters must not be null, since isEmpty is called
     * on it.
     */
    public final void rebuildItems() {
        ArrayList arrayList = new ArrayList();
        // The ad section comes first and appears only when an ad is set; with no ad, neither the
        // ad header nor the ad row is added.
        if (this.ad != null) {
            arrayList.add(HeaderItem.AD_HEADER);
            b6.g_2 adItem = this.ad;
            z_2.m(adItem);
            arrayList.add(adItem);
        }
        // An empty semester list leaves out the semesters header too, so with no ad and no
        // semesters the list is empty.
        if (!this.semesters.isEmpty()) {
            arrayList.add(HeaderItem.SEMESTERS_HEADER);
            arrayList.addAll(this.semesters);
        }
        i(arrayList);
    }

    public SemesterAdapter(androidx.recyclerview.widget.AsyncDifferConfig config) {
        super(config);
    }
}
