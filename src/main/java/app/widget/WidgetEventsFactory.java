/*
 * Feeds rows to an app widget's collection view: the host calls onCreate and onDataSetChanged to
 * rebuild the event list, then getCount, getItemId and getViewAt to read it. The list comes from
 * the agenda items stored for this widget id, cut down when there is no active purchase. A lock
 * guards the events field, which reloadEvents replaces as a whole rather than editing, so readers
 * see either the old or the new list.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.valmevel.torlatix.R;

import java.util.ArrayList;
import java.util.List;


import androidx.core.content.ContextCompat;

import app.core.SharedUtils;

import app.data.CacheStoreKt;
import app.data.ResourceHelper;

import models.Purchase2;

import stdlib.Collections;
import kotlin.collections.EmptyList;
import stdlib.KtHelpers;

import androidx.core.graphics.drawable.DrawableKt;

import util.AppUtils;

public final class WidgetEventsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final int appWidgetId;
    public final Context context;
    /**
     * Starts empty so getCount returns 0 before the first reload.
     */
    public List events;
    public final Object lock;

    public WidgetEventsFactory(Context context2, Intent intent) {
        KtHelpers.checkNotNullParameter(intent, "intent");
        this.context = context2;
        // Widget id from the intent's "appWidgetId" extra, 0 when absent; it selects which
        // widget's day offset and agenda items are read.
        this.appWidgetId = intent.getIntExtra("appWidgetId", 0);
        this.events = EmptyList.INSTANCE;
        this.lock = new Object();
    }

    public final void reloadEvents() {
        synchronized (this.lock) {
            Context context2 = this.context;
            Purchase2 activePurchase = CacheStoreKt.getActivePurchase(context2);
            boolean orFalse = AppUtils.orFalse(activePurchase != null ? Boolean.valueOf(AppUtils.isAvailable(activePurchase)) : null);
            long selectedDayOffset = AppUtilsKt.getSelectedDayOffset(context2, this.appWidgetId);
            ArrayList agendaItems = AppUtilsKt.getAgendaItems(context2, this.appWidgetId);
            List events2 = agendaItems;
            // Without an active purchase only the first event of the current day is shown.
            if (!orFalse) {
                // With no active purchase, offset 0 and five items give a one-item list holding
                // the first; offset 1 gives an empty list even when items exist.
                if (selectedDayOffset == 0L && !agendaItems.isEmpty()) {
                    events2 = AppUtilsKt.singletonListOf(Collections.first(events2));
                } else {
                    events2 = EmptyList.INSTANCE;
                }
            }
            this.events = events2;
        }
    }

    @Override
    public int getCount() {
        int size;
        synchronized (this.lock) {
            size = this.events.size();
        }
        return size;
    }

    @Override
    public long getItemId(int i) {
        WidgetEvent widgetEvent;
        synchronized (this.lock) {
            widgetEvent = (WidgetEvent) Collections.getOrNull(i, this.events);
        }
        // Ids come from hashing the uuid, so the same event keeps its id across reloads as
        // hasStableIds promises; an index past the list gives -1.
        return widgetEvent != null ? SharedUtils.hashString(widgetEvent.uuid) : -1L;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return null;
    }

    @Override
    public RemoteViews getViewAt(int i) {
        Context context2 = this.context;
        RemoteViews remoteViews = new RemoteViews(context2.getPackageName(), R.layout.layout_widget_event_object);
        ResourceHelper resourceHelper = SharedUtils.getResourceHelper(context2);
        WidgetEvent widgetEvent;
        synchronized (this.lock) {
            widgetEvent = (WidgetEvent) Collections.getOrNull(i, this.events);
        }
        // The list can shrink between getCount and this call, since the lock is released between
        // them; a missing row yields the empty layout.
        if (widgetEvent == null) {
            return remoteViews;
        }
        Drawable drawable = ContextCompat.getDrawable(resourceHelper.context, R.drawable.sh_event_separator);
        int i2 = widgetEvent.color;
        if (drawable != null) {
            // The separator bar and the icon are both tinted with the theme color for the event's
            // color value, then drawn to bitmaps of 4 by 22 dp and 18 by 18 dp.
            drawable.setTint(resourceHelper.getThemeColor(i2));
            remoteViews.setImageViewBitmap(R.id.imgIndicator, DrawableKt.toBitmap(drawable, resourceHelper.dpToPixels(4.0f), resourceHelper.dpToPixels(22.0f), null));
        }
        Drawable drawable2 = ContextCompat.getDrawable(resourceHelper.context, widgetEvent.icon);
        if (drawable2 != null) {
            drawable2.setTint(resourceHelper.getThemeColor(i2));
            int dpToPixels = resourceHelper.dpToPixels(18.0f);
            remoteViews.setImageViewBitmap(R.id.imgIcon, DrawableKt.toBitmap(drawable2, dpToPixels, dpToPixels, null));
        }
        remoteViews.setTextViewText(R.id.txtSubjectName, widgetEvent.title);
        remoteViews.setTextViewText(R.id.txtStartTime, widgetEvent.details);
        return remoteViews;
    }

    @Override
    public int getViewTypeCount() {
        // A single row layout is used for every item.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onCreate() {
        reloadEvents();
    }

    @Override
    public void onDataSetChanged() {
        reloadEvents();
    }

    @Override
    public void onDestroy() {
    }
}
