/*
 * Runs the app's launcher screen inside Robolectric as a one-test JUnit class. main hands the
 * class to JUnitCore, and start loads the launcher by name and drives it to resumed and visible.
 * printTexts then walks the window's views, and the decor view is drawn into a PNG. Looking the
 * class up by reflection lets this compile without it.
 */
package com.valmevel.torlatix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start under Robolectric (the Android host here): Robolectric creates the manifest's
 * Application (App.onCreate), then this launches the manifest's launcher activity through
 * create/start/resume, prints the texts of the visible views and writes a PNG of the screen.
 * Run by main() (see README); surefire skips it, as its name holds no "Test".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class Start {

	static final String LAUNCHER = "com.valmevel.torlatix.ui.MainActivity";

	/**
	 * Prints each failure's trace and exits with 0 only when every test passed, so scripts can
	 * check the status.
	 */
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
		Class<? extends Activity> launcher;
		try {
			// A missing class is only reported, and the test returns as passed.
			launcher = Class.forName(LAUNCHER).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			System.out.println(LAUNCHER + " is not compiled yet: build/excluded-sources.txt lists the first-commit"
					+ " files still outside the build, and the README says what each lacks.");
			return;
		}
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// setup() runs create, start, post-create and resume; visible() attaches the window so
		// views get laid out.
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().visible().get();
		ShadowLooper.idleMainLooper();
		View root = activity.getWindow().getDecorView();
		System.out.println("Screen: " + activity.getClass().getName());
		printTexts(root);
		// Set the path with -Dscreenshot; it defaults to target/screen.png under the working
		// directory.
		File png = new File(System.getProperty("screenshot", "target/screen.png"));
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}

	/**
	 * Depth-first walk that prunes any view that is not VISIBLE, along with its children. Each
	 * non-empty TextView, buttons included, prints indented by two spaces.
	 */
	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
