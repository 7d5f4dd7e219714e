/*
 * Exercises the widget size types through kotlinx.serialization's default Json and through a
 * Robolectric context forced into portrait. In portrait, the resources' orientation decides which
 * two of the four numbers come back.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.res.Configuration;

import kotlin.Pair;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home-screen widget's saved sizes: their JSON form and the size picked for the orientation. */
@RunWith(RobolectricTestRunner.class)
public class WidgetSizeTest {

	@Test
	public void sizeContainerRoundTripsThroughJson() {
		WidgetSizeContainer container = new WidgetSizeContainer(7, new WidgetSize(100, 200, 300, 400));
		String json = Json.Default.encodeToString(WidgetSizeContainerSerializer.INSTANCE, container);
		assertEquals(container, Json.Default.decodeFromString(WidgetSizeContainerSerializer.INSTANCE, json));
	}

	@Test
	public void missingFieldIsRefused() {
		// JSON holding only an id lacks the other fields, and decoding throws
		// MissingFieldException rather than filling defaults.
		assertThrows(MissingFieldException.class,
				() -> Json.Default.decodeFromString(WidgetSizeContainerSerializer.INSTANCE, "{\"id\":1}"));
	}

	@Test
	@Config(qualifiers = "port")
	public void portraitUsesMinWidthAndMaxHeight() {
		Context context = RuntimeEnvironment.getApplication();
		// The orientation is checked first, so a failure points at the qualifier rather than at
		// the size choice.
		assertEquals(Configuration.ORIENTATION_PORTRAIT, context.getResources().getConfiguration().orientation);
		Pair<Integer, Integer> size = new WidgetSize(100, 200, 300, 400).getSizeForOrientation(context);
		// With sizes (100, 200, 300, 400), portrait yields the first and last values, which the
		// test calls min width and max height.
		assertEquals(new Pair<>(100, 400), size);
	}
}
