package com.valmevel.torlatix.ui.calendar;

import app.tasks.SemesterTasks;
import app.torlatix.models.Semester;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;
import app.widget.AppUtilsKt;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valmevel.torlatix.App;

import java.time.LocalDate;
import java.time.LocalDateTime;

import org.robolectric.shadows.ShadowLooper;

/**
 * A signed-in user with a current semester around today and one subject in it, written as the
 * semester and subject forms write them; the app's current semester, its id and its subjects are
 * kept observed, as the main screen keeps them.
 */
public final class Term {
	public final Semester semester;
	public final Subject subject;

	public Term(String subjectTitle) {
		FirebaseAuth.getInstance().signInAnonymously();
		String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
		DocumentReference document = FirebaseFirestore.getInstance().collection("users").document(uid)
				.collection("semesters").document();
		semester = new Semester(document.getId(), "Term", LocalDate.now().minusDays(120), LocalDate.now().plusDays(120),
				false, LocalDateTime.now());
		document.set(AppUtilsKt.toMap(semester, false));
		SemesterTasks.setCurrent(semester, error -> {
			throw new AssertionError(error);
		});
		App.instance.getPrefsStore().observeForever(value -> { });
		App.instance.getLoadState().observeForever(value -> { });
		App.instance.getSubjects().observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		DocumentReference subjectDocument = document.collection("subjects").document();
		subject = new Subject(subjectDocument.getId(), subjectTitle, SubjectColor.DEFAULT, "Room 4", null, "",
				LocalDateTime.now());
		subjectDocument.set(AppUtilsKt.toMap(subject, false));
		ShadowLooper.idleMainLooper();
	}
}
