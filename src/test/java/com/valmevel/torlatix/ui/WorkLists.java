package com.valmevel.torlatix.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;

import app.firebase.FirebaseUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * For the record screens' tests inside MainActivity: a screen opened from the bottom drawer, a row
 * and its popup menu, a row that leaves the list (its differ runs on a background thread), the undo
 * action of the snackbar a delete shows, and a record as the store holds it.
 */
public final class WorkLists {
	private WorkLists() {
	}

	/** Starts MainActivity as the launcher does and opens the bottom drawer's row itemId. */
	public static MainActivity open(int itemId) {
		PlannerSession.online();
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().visible().get();
		ViewGroup bar = main.findViewById(R.id.bottomAppBar);
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (bar.getChildAt(i) instanceof ImageButton) {
				bar.getChildAt(i).performClick();
			}
		}
		ShadowLooper.idleMainLooper();
		((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AppBottomDrawer")).getDialog()
				.findViewById(itemId).performClick();
		ShadowLooper.idleMainLooper();
		return main;
	}

	/** The list's row that shows exactly text. */
	public static View row(View root, String text) {
		View view = PlannerSession.findText(root, text);
		if (view == null) {
			throw new AssertionError("no row " + text);
		}
		while (!(view.getParent() instanceof RecyclerView)) {
			view = (View) view.getParent();
		}
		return view;
	}

	/** Taps the button that opens a menu (a row's more button) and picks title in it. */
	public static void choose(View button, String title) {
		button.performClick();
		ShadowLooper.idleMainLooper();
		pick(title);
	}

	/**
	 * Whether no visible view under root shows exactly text any more, once the list's differ is done
	 * (within ten seconds). The looper's clock goes no faster than the real one, so that on a slow
	 * machine a delete's snackbar is still there for its undo.
	 */
	public static boolean gone(View root, String text) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			if (PlannerSession.findText(root, text) == null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether a visible view under root shows exactly text, once the lists (the agenda's settle on a
	 * debounce) are done (within ten seconds, the clock as in gone).
	 */
	public static boolean shows(View root, String text) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			if (PlannerSession.findText(root, text) != null) {
				return true;
			}
		}
		return false;
	}

	/** Taps the action of the snackbar that tells text (a delete's), once it shows. */
	public static void undo(View root, String text) throws InterruptedException {
		for (int i = 0; i < 100 && PlannerSession.findText(root, text) == null; i++) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		}
		View bar = PlannerSession.findText(root, text);
		if (bar == null) {
			throw new AssertionError("no snackbar " + text);
		}
		while (PlannerSession.findText(bar, App.instance.getString(R.string.action_undo)) == null) {
			bar = (View) bar.getParent();
		}
		PlannerSession.findText(bar, App.instance.getString(R.string.action_undo)).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Picks title in the popup menu that shows last (a row's menu, in its own window). */
	public static void pick(String title) {
		List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
		for (int r = roots.size() - 1; r >= 0; r--) {
			ListView list = list(roots.get(r));
			for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
				if (title.contentEquals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) {
					list.performItemClick(null, i, list.getAdapter().getItemId(i));
					ShadowLooper.idleMainLooper();
					return;
				}
			}
		}
		throw new AssertionError("no menu item " + title);
	}

	private static ListView list(View view) {
		if (view instanceof ListView && view.isShown()) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = list(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The fields of the document id in the current semester's collection, or null when there is none. */
	public static Map<String, Object> stored(String collection, String id) {
		return stored(FirebaseUtils.semesterCollection(FirebaseAuth.getInstance().getCurrentUser().getUid(),
				(String) App.instance.getLoadState().getValue(), collection), id);
	}

	/** The fields of the document id in collection, or null when there is none. */
	public static Map<String, Object> stored(CollectionReference collection, String id) {
		AtomicReference<Map<String, Object>> found = new AtomicReference<>();
		collection.addSnapshotListener((snapshot, error) -> {
			for (DocumentSnapshot document : ((QuerySnapshot) snapshot).getDocuments()) {
				if (id.equals(document.getId())) {
					found.set(document.getData());
				}
			}
		});
		ShadowLooper.idleMainLooper();
		return found.get();
	}
}
