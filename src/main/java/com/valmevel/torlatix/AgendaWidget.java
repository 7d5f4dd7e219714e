/*
 * Drives the agenda home-screen widget: onUpdate builds each instance's themed layout, click
 * intents, day buttons and a list backed by AgendaWidgetService, then hands the views to
 * AppWidgetManager. Tapping a day button sends an __action_day broadcast back to this provider,
 * which stores the chosen day offset and redraws. Resizing goes through onAppWidgetOptionsChanged,
 * which compares the new size with the one kept in widget preferences to decide whether to reset
 * the selection and redraw the day row. The two update helpers share the per-widget day offset and
 * stored sizes, so a new offset must be saved before they run.
 */
package com.valmevel.torlatix;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.valmevel.torlatix.ui.MainActivity;

import analytics.FirebaseAnalyticsProvider;


import app.core.SharedUtils;

import app.data.CacheStoreKt;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DecimalStyle;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.internal.ArrayListSerializer;

import android.util.Pair;

import util.AppUtils;

import app.widget.AppUtilsKt;
import app.widget.WidgetSize;
import app.widget.WidgetSizeContainer;

/**
 * Implementation App Widget functionality.
 */
public final class AgendaWidget extends AppWidgetProvider {

    /**
     * Returns a new RemoteViews on each call, built from one of six layouts; an ordinal outside 0
     * to 5 throws NoWhenBranchMatchedException.
     */
    public static RemoteViews getWidgetLayout(Context context) {
        int layoutId_M;

        // Layout follows the order of the app theme constants
        switch (CacheStoreKt.getAppTheme(context).ordinal()) {
            case 0 -> layoutId_M = R.layout.widget_agenda_study;
            case 1 -> layoutId_M = R.layout.widget_agenda_newspaper;
            case 2 -> layoutId_M = R.layout.widget_agenda_rose;
            case 3 -> layoutId_M = R.layout.widget_agenda_business;
            case 4 -> layoutId_M = R.layout.widget_agenda_galaxy;
            case 5 -> layoutId_M = R.layout.widget_agenda_nature;
            default -> throw new NoWhenBranchMatchedException();
        }

        return new RemoteViews(context.getPackageName(), layoutId_M);
    }

    /**
     * Reads the widget's current size bounds from the options bundle AppWidgetManager keeps for
     * this id; a key that has not been supplied reads as 0 through Bundle.getInt.
     */
    public static WidgetSize getWidgetSize(Context context, int appWidgetId) {
        Bundle options = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId);

        int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);

        return new WidgetSize(
                minWidth,
                maxWidth,
                minHeight,
                maxHeight
        );
    }

    /**
     * Sets the month label and calendar visibility for the selected day, then records this
     * widget's current size so a later options change can compare against it. Callers must save
     * any new day offset before calling, because the offset is read here.
     */
    public static void updateMonthAndStoreSize(Context context, int appWidgetId, RemoteViews views) {
        var widgetSize = getWidgetSize(context, appWidgetId);
        var resolvedSize = widgetSize.getSizeForOrientation(context);

        var width = resolvedSize.getFirst().intValue();
        var height = resolvedSize.getSecond().intValue();

        // A resolved height of 280 or more shows the calendar container, and a width of 210 or
        // more spells the month in full, so a widget 200 wide gets the abbreviated month.
        boolean isVertical = height >= 280;
        boolean isHorizontal = width >= 210;
        var dayOffset = AppUtilsKt.getSelectedDayOffset(context, appWidgetId);

        String format;
        if (isHorizontal)
            format = "MMMM";
        else
            format = "MMM";

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);
        // From API 24 on, the formatter also takes the default locale's digit style; below that it
        // keeps its defaults.
        if (SharedUtils.isApiAtLeast24()) {
            formatter = formatter.withDecimalStyle(DecimalStyle.ofDefaultLocale());
        }

        // The label shows the month of today plus the offset, so an offset of 3 taken on the 30th
        // of any month labels the next month.
        LocalDate selectedDate = LocalDate.now().plusDays(dayOffset);
        views.setTextViewText(R.id.txtMonth, selectedDate.format(formatter));
        views.setViewVisibility(R.id.calendarContainer, isVertical ? View.VISIBLE : View.GONE);

        // Replace the stored size of this widget with the current one
        var sizes = AppUtilsKt.loadWidgetSizes(context);
        var others = new ArrayList<WidgetSizeContainer>();
        for (var container : sizes) {
            if (container.id != appWidgetId)
                others.add(container);
        }
        var list = AppUtils.toArrayList(others);
        // Dropping every entry with this id and appending one new entry leaves exactly one stored
        // size per widget.
        list.add(new WidgetSizeContainer(appWidgetId, widgetSize));
        var json = CacheStoreKt.json.encodeToString(new ArrayListSerializer(WidgetSizeContainer.Companion.serializer()), list);
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // JSON, which onAppWidgetOptionsChanged reads back as the previous size on the next
        // resize.
        CacheStoreKt.getWidgetPreferences(context).edit().putString("__agenda_widget_sizes", json).apply();
    }

    /**
     * Shows, for each of up to five days, either its plain or its selected button, and sets the
     * empty-state text from the number of agenda items for this widget.
     */
    public static void updateDaysAndEmptyState(Context context, int appWidgetId, RemoteViews views) {
        var widgetSize = getWidgetSize(context, appWidgetId);
        var resolvedSize = widgetSize.getSizeForOrientation(context);
        var selectedDayOffset = AppUtilsKt.getSelectedDayOffset(context, appWidgetId);

        Integer[] ids = {
                R.id.btnDay1,
                R.id.btnDay1Selected,
                R.id.btnDay2,
                R.id.btnDay2Selected,
                R.id.btnDay3,
                R.id.btnDay3Selected,
                R.id.btnDay4,
                R.id.btnDay4Selected,
                R.id.btnDay5,
                R.id.btnDay5Selected
        };

        var width = resolvedSize.getFirst().intValue();
        // The visible day count comes from the width in steps of 90, rounded by
        // AppUtils.roundFloat; a width of 180 gives 2, and with the check index <= 2 days 0, 1 and
        // 2 stay visible.
        var maxBtnVisible = AppUtils.roundFloat((float) width / (float) 90);

        // Each day has a plain and a selected button; show the one matching the selection for days that fit
        var k = 0;
        for (var id : ids) {
            var item = k++;
            var index = (int) Math.floor(item / 2f);
            // Even positions in ids are plain buttons and odd ones selected buttons, and index is
            // the day they belong to. With selectedDayOffset 1, btnDay2 (item 2) is hidden and
            // btnDay2Selected (item 3) shown, while days 0 and 2 show their plain buttons.
            var isVisible = ((index != selectedDayOffset && item % 2 == 0) || (index == selectedDayOffset && item % 2 == 1)) && index <= maxBtnVisible;
            views.setViewVisibility(id, isVisible ? View.VISIBLE : View.GONE);
        }

        var helper = SharedUtils.getResourceHelper(context);
        var count = AppUtilsKt.getAgendaItems(context, appWidgetId).size();

        // A count of zero uses the no-events string; any other count goes through the event-count
        // plural resource.
        String text = count == 0 ? context.getString(R.string.text_noEvents) : helper.getQuantityString2(R.plurals.text_eventCount, count);
        views.setTextViewText(R.id.txtEmptyState, text);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Despite its name, oldInfo holds the size AppWidgetManager reports now; the previous size
        // is the stored entry looked up below.
        var oldInfo = getWidgetSize(context, appWidgetId);
        var selectedDayOffset = AppUtilsKt.getSelectedDayOffset(context, appWidgetId);
        WidgetSizeContainer info = null;
        for (var container : AppUtilsKt.loadWidgetSizes(context)) {
            if (container.id == appWidgetId) {
                info = container;
                break;
            }
        }

        var sizeInfo = info != null ? info.size : null;
        var oldSize = sizeInfo;

        Pair<Boolean, Boolean> sizeChangeInfo;

        // With no stored entry for this widget, nothing is reset and the day row is not redrawn.
        if (oldSize != null) {
            var oldResolvedSize = oldSize.getSizeForOrientation(context);
            var newResolvedSize = oldInfo.getSizeForOrientation(context);

            var oldWidth = oldResolvedSize.getFirst().intValue();
            var oldHeight = oldResolvedSize.getSecond().intValue();
            var newWidth = newResolvedSize.getFirst().intValue();
            var newHeight = newResolvedSize.getSecond().intValue();

            var oldIsVertical = oldHeight >= 280;
            var newIsVertical = newHeight >= 280;

            var oldMaxBtnVisible = AppUtils.roundFloat((float) oldWidth / (float) 90);
            var newMaxBtnVisible = AppUtils.roundFloat((float) newWidth / (float) 90);

            // The day row needs redrawing only when the calendar visibility flips or the number of
            // visible day buttons changes.
            var hasSizeChanged = oldIsVertical != newIsVertical || oldMaxBtnVisible != newMaxBtnVisible;

            // Selection falls back to today when the calendar visibility flips or the chosen day
            // no longer fits: going from width 360 (4) to 180 (2) with day 3 selected gives 2 < 3
            // and a reset.
            var resetSelectedDay = selectedDayOffset != 0 && (oldIsVertical != newIsVertical || newMaxBtnVisible < selectedDayOffset);
            sizeChangeInfo = new Pair<>(resetSelectedDay, hasSizeChanged);
        } else {
            sizeChangeInfo = new Pair<>(false, false);
        }

        if (sizeChangeInfo.first) {
            AppUtilsKt.saveSelectedDays(context, appWidgetId, 0);
        }

        // The new size is stored only after the comparison above, since updateMonthAndStoreSize
        // overwrites the stored entry; month label and calendar visibility refresh on every
        // options change.
        var views = getWidgetLayout(context);
        updateMonthAndStoreSize(context, appWidgetId, views);

        if (sizeChangeInfo.second)
            updateDaysAndEmptyState(context, appWidgetId, views);

        // A partial update merges these views into the widget already shown, keeping the click
        // intents and remote adapter set in onUpdate, which this RemoteViews does not carry. The
        // list reloads only when the selected day was reset.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
        if (sizeChangeInfo.first)
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView);
    }

    @Override
    public final void onDisabled(Context context) {
        var instance = FirebaseAnalyticsProvider.getInstance();
        var bundle = new Bundle();

        bundle.putString("type", "agenda");
        instance.a(bundle, "widget_disabled");
    }

    @Override
    public final void onEnabled(Context context) {
        var instance = FirebaseAnalyticsProvider.getInstance();
        var bundle = new Bundle();

        bundle.putString("type", "agenda");
        instance.a(bundle, "widget_enabled");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only __action_day broadcasts from the day buttons are handled here; everything else,
        // including the standard widget broadcasts, goes to AppWidgetProvider, which dispatches to
        // onUpdate, onEnabled and the other callbacks.
        if (context == null || intent == null || !"__action_day".equals(intent.getAction())) {
            super.onReceive(context, intent);
            return;
        }

        // A missing widget id reads as -1 and a missing day as 0, today.
        var id = intent.getIntExtra("__arg_widget_Id", -1);
        var selectedDay = intent.getIntExtra("__arg_selected_day", 0);

        // Tapping the day already selected returns early, so the widget is not redrawn.
        if (selectedDay == AppUtilsKt.getSelectedDayOffset(context, id))
            return;

        // Saving first matters: both update methods below read the offset back through
        // getSelectedDayOffset.
        AppUtilsKt.saveSelectedDays(context, id, selectedDay);

        var views = getWidgetLayout(context);
        updateMonthAndStoreSize(context, id, views);
        updateDaysAndEmptyState(context, id, views);

        var appWidgetManager = AppWidgetManager.getInstance(context);
        // The partial update keeps the intents from onUpdate, and the data-changed notice makes
        // the list reload through its factory.
        appWidgetManager.partiallyUpdateAppWidget(id, views);
        appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.listView);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each widget id gets a full rebuild of layout, click intents, day buttons and list
        // adapter, then updateAppWidget replaces whatever views it had.
        for (var i : appWidgetIds) {
            var views = getWidgetLayout(context);

            var openAppIntent = new Intent(context, MainActivity.class);
            openAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_IMMUTABLE is added from API 23 on, where it exists; FLAG_UPDATE_CURRENT
            // refreshes the extras of an existing matching PendingIntent.
            var openAppWidgetPendingIntent = PendingIntent.getActivity(context, 124, openAppIntent, SharedUtils.isApiAtLeast23() ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

            views.setOnClickPendingIntent(R.id.imgAppIcon, openAppWidgetPendingIntent);
            views.setOnClickPendingIntent(R.id.txtAppName, openAppWidgetPendingIntent);

            var openAppAddIntent = new Intent(context, MainActivity.class);
            openAppAddIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            openAppAddIntent.putExtra("_arg__add_item", true);
            var openAddWidgetPendingIntent = PendingIntent.getActivity(context, 123, openAppAddIntent, SharedUtils.isApiAtLeast23() ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.btnAdd, openAddWidgetPendingIntent);

            var openPremiumIntent = new Intent(context, MainActivity.class);
            openPremiumIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            openPremiumIntent.setData(Uri.parse("com.valmevel.torlatix.GO_PREMIUM"));
            // This shares request code 123 with the add intent but carries a data URI and no
            // extra; the URI alone makes the two intents differ for PendingIntent matching, so
            // neither replaces the other.
            var openPremiumWidgetPendingIntent = PendingIntent.getActivity(context, 123, openPremiumIntent, SharedUtils.isApiAtLeast23() ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.containerPremium, openPremiumWidgetPendingIntent);
            var activePurchase = CacheStoreKt.getActivePurchase(context);
            // The premium container is hidden when AppUtils.orFalse returns true for the active
            // purchase's availability; with no active purchase it receives null.
            views.setViewVisibility(R.id.containerPremium, AppUtils.orFalse(activePurchase != null ? AppUtils.isAvailable(activePurchase) : null) ? View.GONE : View.VISIBLE);

            Integer[] ids = {
                    R.id.btnDay1,
                    R.id.btnDay1Selected,
                    R.id.btnDay2,
                    R.id.btnDay2Selected,
                    R.id.btnDay3,
                    R.id.btnDay3Selected,
                    R.id.btnDay4,
                    R.id.btnDay4Selected,
                    R.id.btnDay5,
                    R.id.btnDay5Selected
            };

            int k = 0;
            for (var id : ids) {
                var item = k++;
                var day = (int) Math.floor(item / 2f);

                // Both buttons of a day show the same date, today plus day, and send the same day
                // number; for item 5, floor(5 / 2) gives day 2, the day after tomorrow.
                views.setTextViewText(id, String.format("%d", LocalDate.now().plusDays(day).getDayOfMonth()));
                Intent intent = new Intent(context, AgendaWidget.class).setAction("__action_day").putExtra("__arg_widget_Id", i).putExtra("__arg_selected_day", day);

                int flags = SharedUtils.isApiAtLeast23() ? PendingIntent.FLAG_IMMUTABLE |
                        PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;

                // Each day of each widget needs its own request code. Extras do not make intents
                // distinct, so with FLAG_UPDATE_CURRENT a shared PendingIntent would carry only the
                // last widget and day written.
                views.setOnClickPendingIntent(
                        id,
                        PendingIntent.getBroadcast(context,
                                i * 5 + day,
                                intent,
                                flags));
            }

            Intent intent = new Intent(context, AgendaWidgetService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, i);
            // The intent gets its own URI as data so each widget's service intent differs under
            // Intent.filterEquals, which ignores extras; without it widgets could share one list
            // factory.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

            views.setRemoteAdapter(R.id.listView, intent);
            views.setEmptyView(R.id.listView, R.id.txtEmptyState);

            // These run after the remote adapter is set, filling month, calendar visibility, day
            // buttons and empty-state text into the same views before the full update.
            updateMonthAndStoreSize(context, i, views);
            updateDaysAndEmptyState(context, i, views);

            appWidgetManager.updateAppWidget(i, views);
            appWidgetManager.notifyAppWidgetViewDataChanged(i, R.id.listView);
        }
    }
}
