package com.valmevel.torlatix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.DialogFragment;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test input for the list screens inside MainActivity: the bottom drawer's rows, a row's overflow
 * menu (an AndroidX popup, shown in its own window), the confirmation dialog and a snackbar's action;
 * the toolbar's menu items, a picker dialog's choice and the order of the rows shown.
 */
public final class SchoolLists {
	/** The main screen open() started last, until close(). */
	private static ActivityController<MainActivity> main;

	private SchoolLists() {
	}

	/** Starts MainActivity as the launcher does and opens the drawer row itemId. */
	public static MainActivity open(int itemId) {
		PlannerSession.online();
		SchoolLists.main = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().visible();
		MainActivity main = SchoolLists.main.get();
		showRow(main, itemId);
		return main;
	}

	/** Opens the bottom drawer from the bottom bar and taps its row itemId. */
	public static void showRow(MainActivity main, int itemId) {
		ViewGroup bar = main.findViewById(R.id.bottomAppBar);
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (bar.getChildAt(i) instanceof ImageButton) {
				bar.getChildAt(i).performClick();
			}
		}
		ShadowLooper.idleMainLooper();
		Dialog drawer = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AppBottomDrawer")).getDialog();
		drawer.findViewById(itemId).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Ends the main screen open() started, as leaving the app does: the app-wide data it observes
	 * outlives one test, and a second main screen may not observe it while this one still does.
	 */
	public static void close() {
		if (main != null) {
			main.pause().stop().destroy();
			main = null;
		}
	}

	/** Taps the row's overflow button (its view more) and picks title in the menu it opens. */
	public static void choose(View more, String title) {
		more.performClick();
		ShadowLooper.idleMainLooper();
		List<View> roots = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
				ReflectionHelpers.loadClass(SchoolLists.class.getClassLoader(), "android.view.WindowManagerGlobal"),
				"getInstance"), "mViews");
		for (int r = roots.size() - 1; r >= 0; r--) {
			ListView list = findList(roots.get(r));
			if (list != null) {
				Adapter adapter = list.getAdapter();
				for (int i = 0; i < adapter.getCount(); i++) {
					if (title.contentEquals(((MenuItem) adapter.getItem(i)).getTitle())) {
						list.performItemClick(null, i, adapter.getItemId(i));
						ShadowLooper.idleMainLooper();
						return;
					}
				}
			}
		}
		throw new AssertionError("no menu item " + title);
	}

	/** Presses the positive button of the dialog shown last. */
	public static void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The list row (a child of a RecyclerView, with an overflow button) that shows text. */
	public static View row(View root, String text) {
		if (root instanceof androidx.recyclerview.widget.RecyclerView) {
			ViewGroup list = (ViewGroup) root;
			for (int i = 0; i < list.getChildCount(); i++) {
				View child = list.getChildAt(i);
				if (child.findViewById(R.id.btnMore) != null && PlannerSession.findText(child, text) != null) {
					return child;
				}
			}
		} else if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = row(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the action of the snackbar shown in root, once it has come in (the bar before it goes out first). */
	public static void snackbarAction(View root, String action) throws InterruptedException {
		for (int i = 0; i < 50; i++) {
			ShadowLooper.idleMainLooper();
			View button = PlannerSession.findText(root, action);
			if (button != null) {
				button.performClick();
				ShadowLooper.idleMainLooper();
				return;
			}
			// the clock goes no faster than the real one: the snackbar may wait on background work
			Thread.sleep(100);
			ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
		}
		throw new AssertionError("no snackbar action " + action);
	}

	/** The list item (a child of a RecyclerView) in which text shows. */
	public static View item(View root, String text) {
		View view = PlannerSession.findText(root, text);
		while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
			view = (View) view.getParent();
		}
		return view;
	}

	/** Picks the item itemId of the screen's toolbar menu (its overflow). */
	public static void menu(MainActivity main, int itemId) {
		Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
		Assert.assertTrue(menu.findItem(itemId).isVisible());
		menu.performIdentifierAction(itemId, 0);
		ShadowLooper.idleMainLooper();
	}

	/** Taps the row that shows title in the list of the dialog shown last (a picker's). */
	public static void pick(String title) {
		ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		Shadows.shadowOf(list).populateItems();
		for (int i = 0; i < list.getChildCount(); i++) {
			if (PlannerSession.findText(list.getChildAt(i), title) != null) {
				list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		throw new AssertionError("no choice " + title);
	}

	/**
	 * Whether, of the texts among, the list's rows under root show just expected in this order, once
	 * the list's differ is done (within ten seconds).
	 */
	public static boolean rowsShow(View root, List<String> among, String... expected) throws InterruptedException {
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < 100 && !shown.equals(Arrays.asList(expected)); i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			shown.clear();
			collectRows(root, among, shown);
		}
		return shown.equals(Arrays.asList(expected));
	}

	private static void collectRows(View view, List<String> among, List<String> shown) {
		if (view instanceof RecyclerView) {
			for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
				for (String text : among) {
					if (PlannerSession.findText(((RecyclerView) view).getChildAt(i), text) != null) {
						shown.add(text);
					}
				}
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectRows(((ViewGroup) view).getChildAt(i), among, shown);
			}
		}
	}

	private static ListView findList(View view) {
		if (view instanceof ListView && view.isShown()) {
			return (ListView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView found = findList(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Saves name from an add screen that asks only for a name (a subject's, an instructor's). */
	public static <T extends Activity> T saveNamed(Class<T> form, String name) {
		T add = Robolectric.buildActivity(form, new Intent(App.instance, form)).setup().get();
		((MaterialRow) add.findViewById(R.id.rowName)).setText(name);
		add.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		return add;
	}
}
