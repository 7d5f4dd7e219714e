/*
 * Checks TaskFilter.INSTANCE.e, which takes a task list, an optional completion flag and an
 * optional query and returns the matching tasks ordered by their index.
 */
package app.tasks.bind;

import static org.junit.Assert.assertEquals;

import app.torlatix.models.Task2;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tasks list's filter: by completion, by a query in title or details (any case), in stored order. */
@RunWith(RobolectricTestRunner.class)
public class TaskFilterTest {

	@Test
	public void filtersByCompletionAndQueryAndSortsByIndex() {
		// The indexes 2, 1, 3 are out of list order, so the sort shows in each result.
		Task2 milk = task(2, "Buy milk", "", true);
		Task2 essay = task(1, "Essay", "Milk notes", false);
		Task2 gym = task(3, "Gym", "", false);
		List<Task2> all = Arrays.asList(milk, essay, gym);
		// With no completion flag and an empty query, all three come back, sorted by index: essay,
		// milk, gym.
		assertEquals(Arrays.asList(essay, milk, gym), TaskFilter.INSTANCE.e(all, null, ""));
		assertEquals(Arrays.asList(essay, gym), TaskFilter.INSTANCE.e(all, Boolean.FALSE, null));
		// Upper-case MILK matches milk's title and essay's details.
		assertEquals(Arrays.asList(essay, milk), TaskFilter.INSTANCE.e(all, null, "MILK"));
		// The two filters combine: only a completed task that matches remains.
		assertEquals(Arrays.asList(milk), TaskFilter.INSTANCE.e(all, Boolean.TRUE, "milk"));
	}

	/**
	 * The title doubles as the first constructor argument, so each task's identity follows its
	 * title.
	 */
	private static Task2 task(double index, String title, String details, boolean completed) {
		return new Task2(title, index, title, details, "", false, completed, null, null, "", new ArrayList<>(),
				LocalDateTime.of(2026, 1, 1, 8, 0));
	}
}
