/*
 * Checks how the model records are read from and written to store-style maps. The map constructors
 * take the document id passed beside the map, fill defaults for missing fields and fall back on
 * unknown codes, and each record's toMap form reads back equal. It also checks that Kotlin
 * serialization of lists reads back equal objects and that store Timestamps become local
 * date-times cut to milliseconds. Further tests cover the AppUtils purchase checks on expiry and
 * pending states and its next-occurrence and holiday-range rules. Each test builds its own data,
 * sharing only two local helpers.
 */
package app.torlatix.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.Timestamp;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AppUtils;
import app.widget.AppUtilsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;
import models.PaymentState;
import models.ProductType;
import models.Purchase2;
import models.PurchaseSource;
import models.PurchaseState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The records as the store and the cache hold them: map constructors with their defaults and
 * fallbacks, store timestamps, the cached JSON, the premium checks and the next-occurrence rule.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordMapsTest {

	/**
	 * Full-precision conversion in the system zone, the expected value against which truncation is
	 * compared.
	 */
	private static LocalDateTime local(Timestamp timestamp) {
		return LocalDateTime.ofInstant(Instant.ofEpochSecond(timestamp.getSeconds(), timestamp.getNanoseconds()), ZoneId.systemDefault());
	}

	@Test
	public void subjectMapTakesTheDocumentIdAndFillsDefaults() {
		Map<String, Object> map = new HashMap<>();
		// The map's own id differs from the document id, and the asserted uuid is the document id,
		// so the second argument wins.
		map.put("id", "stored");
		map.put("title", "Geometry");
		map.put("color", "red");
		Subject subject = new Subject(map, "doc1");
		assertEquals("doc1", subject.uuid);
		assertEquals("Geometry", subject.title);
		assertEquals(SubjectColor.RED, subject.color);
		// A missing location becomes an empty string, while a missing instructor stays null.
		assertEquals("", subject.location);
		assertNull(subject.instructor);
	}

	@Test
	public void unknownSubjectColorIsGray() {
		Map<String, Object> map = new HashMap<>();
		map.put("color", "no such colour");
		// A color code that no constant matches falls back to GRAY.
		assertEquals(SubjectColor.GRAY, new Subject(map, "doc2").color);
	}

	@Test
	public void classWithoutRepeatIsInferredFromItsDate() {
		Map<String, Object> once = new HashMap<>();
		// With a date but no repeat field the class is read as once; an unrecognized type string
		// gives DEFAULT.
		once.put("date", new Timestamp(1700000000L, 0));
		once.put("type", "unknown");
		CourseClass onDate = new CourseClass(once, "c1");
		assertEquals(RepeatType.ONCE, onDate.repeatType);
		assertEquals(ClassType.DEFAULT, onDate.type);
		// With neither date nor repeat field the class is read as weekly.
		assertEquals(RepeatType.EVERY_WEEK, new CourseClass(new HashMap<>(), "c2").repeatType);
	}

	@Test
	public void cachedListReadsBackEqual() {
		Json json = Json.Default;
		Subject subject = new Subject("s1", "Algebra", SubjectColor.BLUE, "Room 1", null, "", LocalDateTime.of(2024, 1, 2, 3, 4, 5));
		// A null date and empty lists are included so their round trip is checked as well.
		CourseClass lesson = new CourseClass("c1", "Lecture", subject, ClassType.LECTURE, RepeatType.EVERY_TWO_WEEKS,
				List.of(DayOfWeek.MONDAY), null, LocalTime.of(8, 0), LocalTime.of(9, 30), "R1", null, List.of(), LocalDateTime.of(2024, 1, 1, 0, 0));
		// Each list serializer wraps the element serializer from the model's companion.
		ArrayListSerializer subjects = new ArrayListSerializer(Subject.Companion.serializer());
		ArrayListSerializer classes = new ArrayListSerializer(CourseClass.Companion.serializer());
		assertEquals(List.of(subject), json.decodeFromString(subjects, json.encodeToString(subjects, List.of(subject))));
		assertEquals(List.of(lesson), json.decodeFromString(classes, json.encodeToString(classes, List.of(lesson))));
	}

	@Test
	public void storeTimestampsAreCutToMilliseconds() {
		Timestamp timestamp = new Timestamp(1700000000L, 123456789);
		// 123456789 nanoseconds is expected back as 123000000: the 0.456789 ms beyond the
		// millisecond is gone.
		assertEquals(local(timestamp).withNano(123000000), AppUtils.toLocalDateTimeTruncated(timestamp));
	}

	/**
	 * Only expiry, purchase state and payment state vary; every other argument is fixed.
	 */
	private static Purchase2 subscription(LocalDateTime expiry, PurchaseState state, PaymentState payment) {
		LocalDateTime start = LocalDateTime.of(2024, 1, 1, 0, 0);
		return new Purchase2("p", "o", "premium", ProductType.SUBSCRIPTION, PurchaseSource.GOOGLE, true, start, start,
				start, expiry, state, null, true, payment, null, null);
	}

	@Test
	public void premiumNeedsAPurchaseThatHasNotExpired() {
		// Three days either side of now keeps each case clear of the moment the test runs.
		LocalDateTime later = LocalDateTime.now().plusDays(3);
		LocalDateTime earlier = LocalDateTime.now().minusDays(3);
		assertTrue(AppUtils.isAvailable(subscription(later, PurchaseState.PURCHASED, PaymentState.RECEIVED)));
		assertFalse(AppUtils.isAvailable(subscription(earlier, PurchaseState.PURCHASED, PaymentState.RECEIVED)));
		// A pending purchase state is not available even before expiry.
		assertFalse(AppUtils.isAvailable(subscription(later, PurchaseState.PENDING, PaymentState.RECEIVED)));
		// A pending payment counts as upcoming when expiry is later and as overdue when it has
		// passed.
		assertTrue(AppUtils.isUpcomingPending(subscription(later, PurchaseState.PURCHASED, PaymentState.PENDING)));
		assertTrue(AppUtils.isOverduePending(subscription(earlier, PurchaseState.PURCHASED, PaymentState.PENDING)));
	}

	@Test
	public void purchaseMapReadsTheStoredCodes() {
		Map<String, Object> map = new HashMap<>();
		// The short stored codes map to their enum constants.
		map.put("productType", "sub");
		map.put("purchaseSource", "google");
		map.put("expiryDate", new Timestamp(4102444800L, 0));
		Purchase2 purchase = new Purchase2(map, "p9");
		assertEquals(ProductType.SUBSCRIPTION, purchase.productType);
		assertEquals(PurchaseSource.GOOGLE, purchase.purchaseSource);
		assertEquals("p9", purchase.uuid);
		// The map holds no purchase or payment state, yet the purchase counts as available, so the
		// values read for those missing fields pass the check.
		assertTrue(AppUtils.isAvailable(purchase));
	}

	@Test
	public void everyRecordReadsBackFromItsDocument() {
		// The creation time carries whole milliseconds only, the precision the timestamp
		// conversion keeps, so the round trips below can compare equal.
		LocalDateTime created = LocalDateTime.of(2024, 1, 2, 3, 4, 5, 123000000);
		Instructor instructor = new Instructor("i1", Avatar.AVATAR_2, "Ann", "Math", "B12", "Mon 10", List.of("a@b.c"), List.of("123"), List.of("http://x"), created);
		Subject subject = new Subject("s1", "Algebra", SubjectColor.BLUE, "Room 1", instructor, "desc", created);
		CourseClass lesson = new CourseClass("c1", "Lecture", subject, ClassType.LAB, RepeatType.EVERY_TWO_WEEKS,
				List.of(DayOfWeek.MONDAY, DayOfWeek.FRIDAY), LocalDate.of(2024, 2, 5), LocalTime.of(8, 0), LocalTime.of(9, 30), "R1", instructor, List.of("x"), created);
		Assignment assignment = new Assignment("a1", "Essay", "words", subject, LocalDate.of(2024, 3, 1), created, true, false,
				List.of(new Attachment("f1", "doc.pdf", "application/pdf", "doc.pdf")), created);
		Grade grade = new Grade("g1", "9.5", subject, LocalDate.of(2024, 6, 2), GradeType.EXAM, new BigDecimal("2.5"), GradingSystem.NUMERIC_0_TO_10, "good", created);
		Holiday holiday = new Holiday("h1", "Break", HolidayType.ANNUAL, LocalDate.of(2024, 12, 24), 7, List.of(LocalDate.of(2024, 12, 25)), created);
		Attendance attendance = new Attendance("at1", subject, AttendanceCategory.LATE, LocalDate.of(2024, 1, 8), LocalTime.of(8, 15), true, "bus", created);
		// Each record goes through toMap and back with the same id; the nested subject and
		// instructor must survive too.
		assertEquals(instructor, new Instructor((Map) AppUtilsKt.toMap(instructor, false), "i1"));
		assertEquals(subject, new Subject((Map) AppUtilsKt.toMap(subject, false), "s1"));
		assertEquals(lesson, new CourseClass((Map) AppUtilsKt.toMap(lesson, false), "c1"));
		assertEquals(assignment, new Assignment((Map) AppUtilsKt.toMap(assignment, false), "a1"));
		assertEquals(grade, new Grade((Map) AppUtilsKt.toMap(grade, false), "g1"));
		assertEquals(holiday, new Holiday((Map) AppUtilsKt.toMap(holiday, false), "h1"));
		assertEquals(attendance, new Attendance((Map) AppUtilsKt.toMap(attendance, false), "at1"));
	}

	@Test
	public void lessonsSkipOtherWeeksAndHolidays() {
		LocalDate start = LocalDate.of(2024, 2, 5);
		LocalDate end = LocalDate.of(2024, 6, 30);
		// With even parity the start Monday is skipped and the Monday a week later is returned.
		assertEquals(LocalDate.of(2024, 2, 12), AppUtils.computeNextOccurrence(start, start, end, List.of(DayOfWeek.MONDAY), RepeatType.EVERY_TWO_WEEKS, WeekParity.EVEN));
		// A weekly class returns the start itself when it falls on a listed weekday.
		assertEquals(start, AppUtils.computeNextOccurrence(start, start, end, List.of(DayOfWeek.MONDAY), RepeatType.EVERY_WEEK, WeekParity.EVEN));
		// An annual three-day holiday from 24 December covers the 24th to the 26th in any year:
		// the 26th of 2024 is inside, the 27th is not.
		Holiday christmas = new Holiday("h", "Break", HolidayType.ANNUAL, LocalDate.of(2020, 12, 24), 3, List.of(), LocalDateTime.now());
		assertTrue(AppUtils.isDateInHoliday(christmas, LocalDate.of(2024, 12, 26)));
		assertFalse(AppUtils.isDateInHoliday(christmas, LocalDate.of(2024, 12, 27)));
	}
}
