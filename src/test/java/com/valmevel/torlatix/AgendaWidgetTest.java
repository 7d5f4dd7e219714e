/*
 * Drives the agenda widget end to end under Robolectric. Tasks are saved through AppUtils, the
 * widget is created with the shadow AppWidgetManager, and its rows come from the
 * RemoteViewsFactory that AgendaWidgetService returns for that widget id. Day changes arrive
 * either as a broadcast to AgendaWidget or as clicks on the widget's day buttons. They are read
 * back through AppUtilsKt.getSelectedDayOffset or through the factory's count after
 * onDataSetChanged.
 */
package com.valmevel.torlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.torlatix.models.Task2;
import app.util.AppUtils;
import app.widget.AppUtilsKt;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home-screen widget's list for its selected day: unpaid, it shows the first of today's open
 * tasks only, and nothing once another day is picked on the widget; with two widgets, a day tapped on
 * one of them is picked on that one.
 */
@RunWith(RobolectricTestRunner.class)
public class AgendaWidgetTest {

	@Test
	public void unpaidWidgetListsTodaysFirstItemOnly() {
		// Signing in with a current semester comes before any save, and a null id fails the test
		// here rather than later.
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		String first = "Lab report " + UUID.randomUUID();
		String second = "Flashcards " + UUID.randomUUID();
		for (String title : Arrays.asList(first, second)) {
			// Both tasks are dated today and built with the same flags; the random titles keep
			// them apart from tasks left in the shared App by other tests.
			AppUtils.saveTodo(new Task2(UUID.randomUUID().toString(), 1.0, title, "", "", false, false, LocalDate.now(),
					null, "", new ArrayList<>(), LocalDateTime.now()), null);
		}
		((LiveData) app.tasks.getValue()).observeForever(value -> { });
		// The forever observer keeps the tasks LiveData active, and idling lets its load finish
		// before the widget reads it.
		ShadowLooper.idleMainLooper();

		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int widgetId = widgets.createWidget(AgendaWidget.class, R.layout.widget_agenda_study);
		assertNotNull(widgets.getViewFor(widgetId).findViewById(R.id.listView));
		// The factory is asked for this widget's rows through EXTRA_APPWIDGET_ID, the same way the
		// launcher would ask.
		Intent serviceIntent = new Intent(app, AgendaWidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(AgendaWidgetService.class, serviceIntent)
				.create().get().onGetViewFactory(serviceIntent);
		// onCreate is called by hand, as the launcher would before asking for any rows.
		rows.onCreate();
		assertEquals(1, rows.getCount());
		TextView shown = rows.getViewAt(0).apply(app, new FrameLayout(app)).findViewById(R.id.txtSubjectName);
		// Either title is accepted because the test does not fix which of the two same-day tasks
		// comes first.
		assertTrue(Arrays.asList(first, second).contains(shown.getText().toString()));

		// The broadcast uses the widget's own action and extra keys, and selected day 1 is a day
		// other than today.
		app.sendBroadcast(new Intent(app, AgendaWidget.class).setAction("__action_day")
				.putExtra("__arg_widget_Id", widgetId).putExtra("__arg_selected_day", 1));
		ShadowLooper.idleMainLooper();
		// onDataSetChanged makes the factory rebuild its rows for the new day before they are
		// counted.
		rows.onDataSetChanged();
		assertEquals(0, rows.getCount());
	}

	@Test
	public void dayTappedOnAWidgetIsPickedOnThatWidget() {
		App app = App.instance;
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int first = widgets.createWidget(AgendaWidget.class, R.layout.widget_agenda_study);
		int second = widgets.createWidget(AgendaWidget.class, R.layout.widget_agenda_study);
		// The buttons after the first map in order to offsets 1 to 4, so a click on days[day - 1]
		// should give offset day.
		int[] days = {R.id.btnDay2, R.id.btnDay3, R.id.btnDay4, R.id.btnDay5};
		for (int day = 1; day <= days.length; day++) {
			widgets.getViewFor(first).findViewById(days[day - 1]).performClick();
			ShadowLooper.idleMainLooper();
			assertEquals(day, AppUtilsKt.getSelectedDayOffset(app, first));
			// The second widget stays at offset 0 after every click, which shows the selection is
			// kept per widget id.
			assertEquals(0, AppUtilsKt.getSelectedDayOffset(app, second));
		}
	}
}
