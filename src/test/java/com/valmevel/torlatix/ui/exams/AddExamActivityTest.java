package com.valmevel.torlatix.ui.exams;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;

import app.core.SharedUtils;
import app.dialogs.ClassTypeOption;
import app.exam.ui.ExamsFragment;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;

import java.time.LocalDateTime;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** An exam filled in on the add screen (title, picked subject, date and start time) is saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class AddExamActivityTest {

	@Test
	public void savedExamIsListed() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		AddExamActivity activity = Robolectric.buildActivity(AddExamActivity.class,
				new Intent(app, AddExamActivity.class)).setup().get();
		String title = "Midterm " + UUID.randomUUID();
		((MaterialRow) activity.findViewById(R.id.rowTitle)).setText(title);
		activity.onSubjectPicked(new Subject(UUID.randomUUID().toString(), "Physics", SubjectColor.DEFAULT, "", null, "",
				LocalDateTime.now()));
		activity.onItemPicked(ClassTypeOption.TOMORROW);
		MaterialRow startRow = activity.findViewById(R.id.rowStartTime);
		startRow.findViewById(SharedUtils.psuedoId(R.id.container, startRow.getId())).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(9, 30);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		activity.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());

		AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ExamsFragment()).commitNow();
		ShadowLooper.idleMainLooper();
		assertNotNull(PlannerSession.findText(host.getWindow().getDecorView(), title));
	}
}
