/*
 * Robolectric tests of premium gating, run against the app's App instance and its backend. The
 * first test signs in anonymously and opens PurchaseActivity to check the unpaid screen. It then
 * writes a purchase document and checks that the premium LiveData turns true and the thanks title
 * appears. The second test saves two classes around today for an unpaid user, then opens the exam,
 * grade and attendance forms. There, picking a next or last class leaves the date empty and shows
 * the premium dialog instead. Each test first clears the lifecycle view-model factory, so view
 * models bind to that test's Application.
 */
package com.valmevel.torlatix.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.attendance.AddAttendanceActivity;
import com.valmevel.torlatix.ui.exams.AddExamActivity;
import com.valmevel.torlatix.ui.grades.AddGradeActivity;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.backend.Backend;
import app.dialogs.ClassTypeOption;
import app.dialogs.PremiumDialog;
import app.sync.SemesterTypeConverter;
import app.torlatix.models.AttendanceMode;
import app.torlatix.models.ClassType;
import app.torlatix.models.CourseClass;
import app.torlatix.models.RepeatType;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;
import app.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The premium screen: locked while billing answers unpaid, active once a paid purchase is recorded;
 * the forms' class dates ask an unpaid user to go premium.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

	/** Each test has its own Application; the lifecycle library's static factory would keep the first. */
	@Before
	public void forgetTheEarlierTestsApplication() {
		// Reflection writes the static field directly; with it null, the factory's next lookup
		// creates a new one for the current Application instead of reusing the earlier test's.
		ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
	}

	@Test
	public void unpaidStaysLockedPaidShowsPremium() {
		FirebaseAuth.getInstance().m();
		// The anonymous user's uid is later written into the purchase record, and idling the main
		// looper delivers the sign-in callbacks before the activity is set up.
		FirebaseAuth.getInstance().signInAnonymously();
		ShadowLooper.idleMainLooper();
		PurchaseActivity activity = Robolectric.setupActivity(PurchaseActivity.class);
		// An observer that does nothing keeps the premium LiveData active, so its value is
		// computed and kept current while the test reads getValue().
		App.instance.getPremiumState().observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		View root = activity.getWindow().getDecorView();
		String thanks = activity.getString(R.string.title_thanksForSupport);
		// While unpaid, the feature list is shown (its multiple-notifications line is formatted
		// with 5) and the thanks title is not.
		assertNotNull(PlannerSession.findText(root, activity.getString(R.string.text_featureMultipleNotifications, 5)));
		assertNull(PlannerSession.findText(root, thanks));
		// assertNotEquals against TRUE accepts both null and false, since the state may not have
		// been computed as false yet.
		assertNotEquals(Boolean.TRUE, App.instance.getPremiumState().getValue());

		// Test code only: the record the backend keeps for a paid lifetime purchase of this user.
		Map<String, Object> purchase = new HashMap<>();
		// The purchase is tied to the signed-in user; document() with no argument gives it a
		// generated id in the purchases collection.
		purchase.put("userId", FirebaseAuth.getInstance().getCurrentUser().getUid());
		purchase.put("isVoided", false);
		purchase.put("productType", "iap");
		purchase.put("expiryDate", null);
		purchase.put("productId", "premium_lifetime");
		Backend.firestore().collection("purchases").document().set(purchase);
		// The write's listeners run on the main looper, so it is idled before the state is read;
		// after that the same root view shows the thanks title.
		ShadowLooper.idleMainLooper();
		assertEquals(Boolean.TRUE, App.instance.getPremiumState().getValue());
		assertNotNull(PlannerSession.findText(root, thanks));
	}

	@Test
	public void classDatesAskAnUnpaidUserToGoPremium() throws InterruptedException {
		FirebaseAuth.getInstance().m();
		PlannerSession.signInWithCurrentSemester();
		((SemesterTypeConverter) App.instance.attendanceModeSetting.getValue()).setValue(AttendanceMode.Subject_Grouping);
		Subject subject = new Subject(UUID.randomUUID().toString(), "Maths", SubjectColor.DEFAULT, "", null, "", LocalDateTime.now());
		// One lecture three days ago and one three days ahead, both 10:00 to 11:00, so both a last
		// class and a next class exist for the subject.
		for (int days : new int[] {-3, 3}) {
			AppUtils.saveLesson(new CourseClass(UUID.randomUUID().toString(), "", subject, ClassType.LECTURE, RepeatType.ONCE,
					Collections.emptyList(), LocalDate.now().plusDays(days), LocalTime.of(10, 0), LocalTime.of(11, 0), "", null,
					new ArrayList<>(), LocalDateTime.now()), null);
		}
		App.instance.getEvents().observeForever(value -> { });
		// Polls at most five times, each time sleeping 200 ms and then idling the looper for 500
		// ms, until the events list holds both classes; if it never does, the loop ends without
		// failing and the asserts below run anyway.
		for (int i = 0; i < 5 && ((List) App.instance.getEvents().getValue()).size() < 2; i++) {
			Thread.sleep(200);
			ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		}
		// The exam form asks for the next class, and the grade and attendance forms for the last
		// one; for an unpaid user each leaves its date unset.
		AddExamActivity exam = Robolectric.setupActivity(AddExamActivity.class);
		exam.onSubjectPicked(subject);
		exam.onItemPicked(ClassTypeOption.NEXT_CLASS);
		AddGradeActivity grade = Robolectric.setupActivity(AddGradeActivity.class);
		grade.onSubjectPicked(subject);
		grade.onItemPicked(ClassTypeOption.LAST_CLASS);
		AddAttendanceActivity attendance = Robolectric.setupActivity(AddAttendanceActivity.class);
		attendance.onSubjectPicked(subject);
		attendance.onItemPicked(ClassTypeOption.LAST_CLASS);
		ShadowLooper.idleMainLooper();
		assertNull(exam.getViewModel().dateData.getValue());
		assertNull(grade.getViewModel().dateData.getValue());
		assertNull(attendance.getViewModel().selectedDate.getValue());
		// Each form shows the premium dialog under the "_dialog__premium_feature" tag.
		for (FragmentActivity form : new FragmentActivity[] {exam, grade, attendance}) {
			assertTrue(form.getSupportFragmentManager().findFragmentByTag("_dialog__premium_feature") instanceof PremiumDialog);
		}
	}
}
