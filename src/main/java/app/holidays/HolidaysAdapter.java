/*
 * Shows the holidays screen in a RecyclerView as a flat list of section headers, an optional ad
 * and holiday rows. rebuildItems builds that list from the ad and holidays fields and submits it
 * through the differ configured by the constructor. getItemViewType maps each item to a type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills the
 * holder. The search text and fragment reference stored here are copied onto every holiday row as
 * it is bound.
 */
package app.holidays;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdItem;
import androidx.recyclerview.widget.AsyncDifferConfig;
import recycler.BaseSectionAdapter;
import recycler.BaseViewHolder;
import app.core.SharedUtils;
import app.data.ResourceHelper;
import app.torlatix.models.Holiday;
import app.torlatix.models.HolidayType;
import app.calendar.NativeAdViewHolder;
import app.ui.CourseLabelViewHolder;
import app.ui.HeaderItem;
import app.util.AppUtils;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import java.time.format.FormatStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class HolidaysAdapter extends BaseSectionAdapter {
    /**
     * The loaded ad, or null; rebuildItems adds the ad section only when this is set.
     */
    public AdItem ad;
    /**
     * This must be non-null whenever rebuildItems runs, because isEmpty is called on it.
     */
    public List<Holiday> holidays;
    /**
     * Search text used to highlight title matches; it is copied to each holiday holder on bind.
     */
    public String subtitleText;
    public HolidaysFragmentRef fragmentRef;

    @Override
    public long getItemId(int position) {
        // Ids come from the item itself: headers use their headerId and holidays their id, so one
        // item keeps the same id across rebuilt lists.
        Object item = getItem(position);
        if (item instanceof HeaderItem) {
            return ((HeaderItem) item).headerId;
        } else if (item instanceof AdItem) {
            // fixed id for the ad item
            return 4321L;
        } else if (item instanceof Holiday) {
            return ((Holiday) item).id;
        }
        // Any other kind of item gets NO_ID.
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // view types are the ItemType ordinals
        if (item instanceof HeaderItem) {
            return 0;
        } else if (item instanceof AdItem) {
            return 1;
        } else if (item instanceof Holiday) {
            return 2;
        }
        // An unknown item falls back to type 0, which is the header layout.
        return 0;
    }

    @Override
    public void onBindViewHolder(
            BaseViewHolder holder, int position
    ) {
        Object item = getItem(position);
        if (item instanceof HeaderItem) {
            ((CourseLabelViewHolder) holder).bind((HeaderItem) item);
        } else if (item instanceof AdItem) {
            ((NativeAdViewHolder) holder).bindNativeAd((AdItem) item);
        } else if (item instanceof Holiday) {
            // The holder's fields are set first because its click listeners and the highlight step
            // below read them.
            HolidayViewHolder viewHolder = (HolidayViewHolder) holder;
            viewHolder.subtitleText = subtitleText;
            viewHolder.fragmentRef = fragmentRef;
            viewHolder.holiday = (Holiday) item;
            // The binding is read outside the holiday null check because the divider is updated
            // even then. The last row hides its divider: with 5 items, position 4 gets GONE and
            // the others get VISIBLE.
            LayoutBinding binding = viewHolder.binding;
            Holiday holiday = viewHolder.holiday;
            if (holiday != null) {
                Context context = viewHolder.itemView.getContext();
                ResourceHelper resourceHelper = SharedUtils.getResourceHelper(context);

                // The secondary theme color highlights the parts of the title that match
                // subtitleText.
                int accentColor = resourceHelper.getThemeColor(R.attr.colorSecondary);
                MaterialTextView view = (MaterialTextView) binding.txtTitle;
                String content = holiday.title;
                // An empty title is shown as "-", and highlighting still runs on that placeholder.
                view.setText(AppUtils.highlightMatches(accentColor,
                        content.length() == 0
                                ? "-"
                                : content,
                        viewHolder.subtitleText));

                // A one-off holiday shows its full date in long style, while other types show only
                // day and month. The duration line below uses the day-count plural resource, with
                // holiday.duration as the quantity.
                if (holiday.holidayType == HolidayType.ONCE) {
                    ((MaterialTextView) binding.txtStartDate).setText(AppUtils.formatDate(
                            holiday.startDate, FormatStyle.LONG));
                } else {
                    ((MaterialTextView) binding.txtStartDate).setText(AppUtils.formatDayMonth(
                            holiday.startDate));
                }

                ((MaterialTextView) binding.txtDuration).setText(resourceHelper.getQuantityString(
                        R.plurals.text_dayCount, holiday.duration));
            }

            ((View) binding.viewDivider).setVisibility(
                    position != getItemCount() - 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(
            RecyclerView parent, int viewType
    ) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is an ItemType ordinal produced by getItemViewType, so looking it up in ENTRIES
        // gives back the enum.
        ItemType type = (ItemType) ItemType.ENTRIES.get(viewType);
        View view = null;
        // Ordinals 0, 1 and 2 select the header, ad and holiday layouts. Inflating with attach set
        // to false leaves adding the view to the RecyclerView.
        switch (type.ordinal()) {
            case 0:
                view = inflater.inflate(
                        R.layout.layout_header_object, parent, false);
                break;
            case 1:
                view = inflater.inflate(
                        R.layout.layout_ad_object, parent, false);
                break;
            case 2:
                view = inflater.inflate(
                        R.layout.layout_holiday_object, parent, false);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The second switch pairs each layout with its holder class. HolidayViewHolder throws if
        // the holiday layout lacks any required child view.
        switch (type.ordinal()) {
            case 0:
                return new CourseLabelViewHolder(view);
            case 1:
                return new NativeAdViewHolder(view);
            case 2:
                return new HolidayViewHolder(view);
        }
        throw new NoWhenBranchMatchedException();
    }

    public final void rebuildItems() {
        // The order is fixed: the ad header and ad first, then the holidays header and holidays. A
        // section with nothing to show is left out entirely, so no ad and no holidays submits an
        // empty list.
        ArrayList arrayList = new ArrayList();
        if (this.ad != null) {
            arrayList.add(HeaderItem.AD_HEADER);
            AdItem adItem = this.ad;
            arrayList.add(adItem);
        }
        if (!((Collection) this.holidays).isEmpty()) {
            arrayList.add(HeaderItem.HOLIDAYS_HEADER);
            arrayList.addAll((Collection) this.holidays);
        }
        // A new list is built on every call instead of changing the one submitted before.
        submitList(arrayList);
    }

    /**
     * The config is passed on to the base adapter, which uses it for the differ behind submitList.
     */
    public HolidaysAdapter(AsyncDifferConfig config) {
        super(config);
    }

}
