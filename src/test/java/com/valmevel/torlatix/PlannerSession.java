package com.valmevel.torlatix;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import app.common.Extensions;
import app.torlatix.models.Semester;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Signs in and saves a current semester through the app's own paths, as a running app has them;
 * finds a shown text in a screen; shares a file to a screen; gives the device internet.
 */
public final class PlannerSession {
	private PlannerSession() {
	}

	/** Returns the current semester's id, as the screens read it from App.getLoadState(). */
	public static String signInWithCurrentSemester() {
		if (FirebaseAuth.getInstance().getCurrentUser() == null) {
			FirebaseAuth.getInstance().signInAnonymously();
		}
		ShadowLooper.idleMainLooper();
		Extensions.insert(new Semester(null, "Term", LocalDate.now().minusDays(30), LocalDate.now().plusDays(90), true,
				LocalDateTime.now()));
		App.instance.getLoadState().observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		return (String) App.instance.getLoadState().getValue();
	}

	/**
	 * Gives Robolectric's network internet, as a connected device has: without it the main screen
	 * shows its "No connection" bar, which takes the place of any other bar, such as an undo bar.
	 */
	public static void online() {
		ConnectivityManager connectivity = (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
		Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
		Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
	}

	/** A file named name with content, shared to screen as another app's ACTION_SEND gives it. */
	public static Intent shareFile(Class<?> screen, String name, String type, String content) throws IOException {
		File shared = new File(App.instance.getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(shared)) {
			out.write(content.getBytes());
		}
		return new Intent(Intent.ACTION_SEND).setClass(App.instance, screen).setType(type)
				.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));
	}

	/** The visible view under root that shows exactly text, or null. */
	public static View findText(View root, String text) {
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = findText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
