package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.firebase.FirebaseUtils;
import app.torlatix.models.Assignment;
import app.torlatix.models.Attachment;
import app.torlatix.models.AttendanceCategory;
import app.torlatix.models.AttendanceMode;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Event;
import app.torlatix.models.EventStatus;
import app.torlatix.models.Exam;
import app.torlatix.models.Grade;
import app.torlatix.models.GradingSystem;
import app.torlatix.models.Holiday;
import app.torlatix.models.HolidayType;
import app.torlatix.models.RepeatType;
import app.torlatix.models.Subject;
import app.torlatix.models.Task2;
import app.torlatix.models.WeekParity;
import app.widget.AppUtilsKt;
import kotlin.Pair;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import models.PaymentState;
import models.ProductType;
import models.Purchase2;
import models.PurchaseState;

/**
 * The app's top-level helpers. This part holds what the records use: store values to java.time,
 * defaults for missing values, nested maps of store documents, enum serializers, the purchase
 * checks, the lesson calendar, the App behind a view model and the writes of single records.
 */
public class AppUtils extends AppHelpers {

   protected AppUtils() {
   }

   // MARK: - store timestamps

   /** The instant of a store timestamp, in the device's time zone. */
   public static LocalDateTime toLocalDateTime(Timestamp timestamp) {
      return Instant.ofEpochSecond(timestamp.getSeconds(), timestamp.getNanoseconds()).atZone(ZoneId.systemDefault()).toLocalDateTime();
   }

   public static LocalDate toLocalDate(Timestamp timestamp) {
      return toLocalDateTime(timestamp).toLocalDate();
   }

   public static LocalTime toLocalTime(Timestamp timestamp) {
      return toLocalDateTime(timestamp).toLocalTime();
   }

   /**
    * Like toLocalDateTime, cut to the millisecond: the app writes dates as java.util.Date, so a
    * value read back compares equal to the one that was written.
    */
   public static LocalDateTime toLocalDateTimeTruncated(Timestamp timestamp) {
      return toLocalDateTime(timestamp).truncatedTo(ChronoUnit.MILLIS);
   }

   public static LocalTime toLocalTimeTruncated(Timestamp timestamp) {
      return toLocalDateTimeTruncated(timestamp).toLocalTime();
   }

   public static LocalDate toLocalDate2(Timestamp timestamp) {
      return toLocalDateTimeTruncated(timestamp).toLocalDate();
   }

   // MARK: - defaults

   public static boolean orFalse(Boolean value) {
      return value != null && value;
   }

   public static boolean orTrue(Boolean value) {
      return value == null || value;
   }

   public static LocalDate orToday(LocalDate value) {
      return value != null ? value : LocalDate.now();
   }

   public static LocalTime orNowTime(LocalTime value) {
      return value != null ? value : LocalTime.now();
   }

   public static LocalDateTime orNowDateTime(LocalDateTime value) {
      return value != null ? value : LocalDateTime.now();
   }

   public static LocalDateTime orNow(LocalDateTime value) {
      return orNowDateTime(value);
   }

   public static LocalDateTime orDefault(LocalDateTime value) {
      return orNowDateTime(value);
   }

   // MARK: - store documents

   /** The map stored under key, or null when the key is missing or holds something else. */
   public static Map getMapValue(String key, Map map) {
      if (map == null) {
         return null;
      }
      Object value = map.get(key);
      return value instanceof Map ? (Map) value : null;
   }

   public static Map getMap(String key, Map map) {
      return getMapValue(key, map);
   }

   /** The attachments stored under "attachments"; entries that are not maps are skipped. */
   public static List getAttachments(Map map) {
      Object value = map != null ? map.get("attachments") : null;
      ArrayList attachments = new ArrayList();
      if (value instanceof List) {
         for (Object item : (List) value) {
            if (item instanceof Map) {
               Map attachment = (Map) item;
               attachments.add(new Attachment(stringOrNull(attachment.get("uuid")), stringOrEmpty(attachment.get("name")),
                     stringOrNull(attachment.get("mime")), stringOrEmpty(attachment.get("fileName"))));
            }
         }
      }
      return attachments;
   }

   private static String stringOrNull(Object value) {
      return value instanceof String ? (String) value : null;
   }

   private static String stringOrEmpty(Object value) {
      return value instanceof String ? (String) value : "";
   }

   public static Map toSingletonMap(Pair pair) {
      return Collections.singletonMap(pair.getFirst(), pair.getSecond());
   }

   // MARK: - serialization

   /** The serializer of an enum that is stored by its constant names under serialName. */
   public static <T extends Enum<T>> kg.b_2 createEnumSerializer(String serialName, T[] values) {
      return kg.b_2.of(EnumsKt.createSimpleEnumSerializer(serialName, values));
   }

   public static <T extends Enum<T>> EnumEntries enumEntries(T[] values) {
      return EnumEntriesKt.enumEntries(values);
   }

   /** Reports which required elements the input left out. */
   public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
      PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
   }

   // MARK: - purchases

   private static boolean isOverdue(Purchase2 purchase) {
      return purchase.expiryDate != null && !purchase.expiryDate.isAfter(LocalDateTime.now());
   }

   private static boolean isSubscription(Purchase2 purchase) {
      return purchase.productType == ProductType.SUBSCRIPTION;
   }

   /**
    * Whether the purchase unlocks premium: it must be purchased (not pending or canceled), and a
    * subscription must not have passed its expiry date.
    */
   public static boolean isAvailable(Purchase2 purchase) {
      if (purchase.purchaseState != null && purchase.purchaseState != PurchaseState.PURCHASED) {
         return false;
      }
      if (!isSubscription(purchase)) {
         return true;
      }
      return purchase.expiryDate != null && !isOverdue(purchase);
   }

   /** A subscription whose payment is still pending before its expiry date: the grace period. */
   public static boolean isUpcomingPending(Purchase2 purchase) {
      return isSubscription(purchase) && purchase.paymentState == PaymentState.PENDING && purchase.expiryDate != null && !isOverdue(purchase);
   }

   /** A subscription whose payment is still pending after its expiry date: on hold. */
   public static boolean isOverduePending(Purchase2 purchase) {
      return isSubscription(purchase) && purchase.paymentState == PaymentState.PENDING && isOverdue(purchase);
   }

   /** A subscription that was paid but has passed its expiry date without renewing: paused. */
   public static boolean isOverdueReceived(Purchase2 purchase) {
      return isSubscription(purchase) && purchase.paymentState == PaymentState.RECEIVED && isOverdue(purchase);
   }

   /** A purchase the store has not completed yet. */
   public static boolean isNotCompleted(Purchase2 purchase) {
      return purchase.purchaseState == PurchaseState.PENDING;
   }

   // MARK: - lessons

   /** The id of one occurrence of a class: its date and the class's uuid. */
   public static String formatDateLabel(LocalDate date, String uuid) {
      return date.format(DateTimeFormatter.ISO_LOCAL_DATE) + "_" + uuid;
   }

   /**
    * The week of the semester a class falls on, counted from the semester's first week (odd
    * weeks are the first, third, ...). A class without a date falls on odd weeks.
    */
   public static WeekParity getLessonWeekParity(CourseClass courseClass, LocalDate semesterStart) {
      if (courseClass.date == null || semesterStart == null) {
         return WeekParity.ODD;
      }
      return weekIndex(semesterStart, courseClass.date) % 2 == 0 ? WeekParity.ODD : WeekParity.EVEN;
   }

   private static long weekIndex(LocalDate semesterStart, LocalDate date) {
      LocalDate firstWeek = semesterStart.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
      LocalDate week = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
      return Math.floorDiv(ChronoUnit.DAYS.between(firstWeek, week), 7);
   }

   /**
    * The first date on or after from, and not after end, that falls on one of days; a class that
    * repeats every two weeks also has to be on a week of its parity. Null when there is none.
    */
   public static LocalDate computeNextOccurrence(LocalDate from, LocalDate semesterStart, LocalDate end, List days, RepeatType repeatType, WeekParity parity) {
      for (LocalDate date = from; !date.isAfter(end); date = date.plusDays(1)) {
         if (!days.contains(date.getDayOfWeek())) {
            continue;
         }
         if (repeatType == RepeatType.EVERY_TWO_WEEKS) {
            WeekParity weekParity = weekIndex(semesterStart, date) % 2 == 0 ? WeekParity.ODD : WeekParity.EVEN;
            if (weekParity != parity) {
               continue;
            }
         }
         return date;
      }
      return null;
   }

   /** Whether the occurrence is one of the class's cancelled ones. */
   public static boolean isExcluded(CourseClass courseClass, Event event) {
      return courseClass != null && courseClass.cancelledEventUuids.contains(event.uuid);
   }

   /**
    * Whether the holiday covers the date: its duration in days from its start date (every year for
    * an annual holiday), less the dates it excludes.
    */
   public static boolean isDateInHoliday(Holiday holiday, LocalDate date) {
      if (date == null) {
         return false;
      }
      if (holiday.excludedDates != null && holiday.excludedDates.contains(date)) {
         return false;
      }
      LocalDate start = holiday.startDate;
      if (holiday.holidayType == HolidayType.ANNUAL) {
         start = MonthDay.from(start).atYear(date.getYear());
         if (start.isAfter(date)) {
            start = MonthDay.from(holiday.startDate).atYear(date.getYear() - 1);
         }
      }
      int days = Math.max(holiday.duration, 1);
      return !date.isBefore(start) && date.isBefore(start.plusDays(days));
   }

   // MARK: - device

   public static int roundFloat(float value) {
      return Math.round(value);
   }

   /** Whether the active network can reach the internet. */
   public static boolean isNetworkConnected(ConnectivityManager connectivityManager) {
      NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
      return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
   }

   /** The MIME type of a content or file uri, or null when it is unknown. */
   public static String getMimeType(Context context, Uri uri) {
      if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
         return context.getContentResolver().getType(uri);
      }
      String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
      return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
   }

   /**
    * A new empty file for an attachment in the app's files folder, under subDirectory, named
    * baseName with the extension (when there is one); a number is added when the name is taken.
    * A file that cannot be made fails with an UncheckedIOException.
    */
   public static File createAttachmentFile(Context context, String baseName, String extension, String subDirectory) {
      File directory = new File(context.getFilesDir(), subDirectory);
      String name = baseName != null ? baseName : "IMG_" + System.currentTimeMillis();
      String suffix = extension != null && !extension.isEmpty() ? "." + extension : "";
      try {
         if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
         }
         File file = new File(directory, name + suffix);
         for (int i = 1; !file.createNewFile(); i++) {
            file = new File(directory, name + " (" + i + ")" + suffix);
         }
         return file;
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   // MARK: - the App behind a view model

   /** The App a view model was created for: the repositories of the records live there. */
   public static App getRepository(AndroidViewModel viewModel) {
      return getApplication(viewModel);
   }

   public static App repository(AndroidViewModel viewModel) {
      return getApplication(viewModel);
   }

   /** The App of a view model, which holds the settings as live values. */
   public static App getSettings(AndroidViewModel viewModel) {
      return getApplication(viewModel);
   }

   /** The App of a view model, which holds the purchases and the premium state. */
   public static App getBillingModel(AndroidViewModel viewModel) {
      return getApplication(viewModel);
   }

   /** The App of a screen's view model, which is an AndroidViewModel. */
   public static App getViewModel(ViewModel viewModel) {
      return getApplication((AndroidViewModel) viewModel);
   }

   // MARK: - lessons of a subject

   private static boolean isOfSubject(Event event, Subject subject) {
      return event.status != EventStatus.CANCELLED && event.self != null && event.self.subject != null
            && subject.uuid.equals(event.self.subject.uuid);
   }

   private static LocalDateTime startOf(Event event) {
      return event.date.atTime(event.startTime);
   }

   /** The subject's first lesson among events that starts now or later, or null. */
   public static Event findNextEventForCourse(Subject subject, List events) {
      LocalDateTime now = LocalDateTime.now();
      Event next = null;
      for (Object item : events) {
         Event event = (Event) item;
         if (isOfSubject(event, subject) && !startOf(event).isBefore(now) && (next == null || startOf(event).isBefore(startOf(next)))) {
            next = event;
         }
      }
      return next;
   }

   /** The subject's latest lesson among events that has already started, or null. */
   public static Event findLastEventForCourse(Subject subject, List events) {
      LocalDateTime now = LocalDateTime.now();
      Event last = null;
      for (Object item : events) {
         Event event = (Event) item;
         if (isOfSubject(event, subject) && !startOf(event).isAfter(now) && (last == null || startOf(event).isAfter(startOf(last)))) {
            last = event;
         }
      }
      return last;
   }

   // MARK: - attendance

   public static int getAttendanceIcon(AttendanceCategory category) {
      return category == AttendanceCategory.LATE ? R.drawable.ic_attendance_late : R.drawable.ic_attendance_absent;
   }

   public static int getAttendanceLabelRes(AttendanceCategory category) {
      return category == AttendanceCategory.LATE ? R.string.word_late : R.string.word_absent;
   }

   /** The title of an attendance grouping: by subject or by day. */
   public static int getGroupingTitleRes(AttendanceMode mode) {
      return mode == AttendanceMode.Daily_Grouping ? R.string.title_attendanceByDay : R.string.title_attendanceBySubject;
   }

   // MARK: - grades

   /** A grade's value on the given grading system, converted from its own one when they differ. */
   public static String formatGrade(Grade grade, GradingSystem system) {
      if (grade.gradingSystem == null || grade.gradingSystem == system) {
         return grade.value;
      }
      String converted = AppUtilsKt.convertGrade(grade.gradingSystem, grade.value, system);
      return converted != null ? converted : grade.value;
   }

   // MARK: - writes of single records

   /**
    * The document of a record in a collection of the current semester, or null without a
    * signed-in user, a current semester or a uuid.
    */
   public static ea.e_2 semesterDocument(String collection, String uuid) {
      FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
      String semesterId = (String) App.instance.getLoadState().getValue();
      if (user == null || semesterId == null || uuid == null || uuid.isEmpty()) {
         return null;
      }
      return FirebaseUtils.semesterCollection(user.getUid(), semesterId, collection).i(uuid);
   }

   /** The document of a holiday: holidays belong to the user, not to a semester. */
   private static DocumentReference holidayDocument(String uuid) {
      FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
      if (user == null || uuid == null || uuid.isEmpty()) {
         return null;
      }
      return FirebaseFirestore.getInstance().collection("users").document(user.getUid()).collection("holidays").document(uuid);
   }

   /*
    * The actions of the reminder notifications (NotificationActionReceiver) and of the lists. Each
    * writes the changed record to its document and returns it, so that the caller can put it in
    * the cache; without a signed-in user or a current semester nothing is written and the result
    * is null.
    */

   /** Cancels one occurrence of a class: its uuid joins the class's cancelled occurrences. */
   public static Event excludeOccurrence(Event event) {
      CourseClass source = event.self;
      ArrayList<String> cancelled = new ArrayList<>();
      if (source.cancelledEventUuids != null) {
         cancelled.addAll(source.cancelledEventUuids);
      }
      if (!cancelled.contains(event.uuid)) {
         cancelled.add(event.uuid);
      }
      // every field but the cancelled occurrences (bit 0x800) comes from the class
      CourseClass updated = CourseClass.copy(source, null, null, null, cancelled, 0x17FF);
      DocumentReference document = semesterDocument("classes", updated.uuid);
      if (document == null) {
         return null;
      }
      document.set(AppUtilsKt.toMap(updated, false));
      return new Event(event.uuid, event.date, event.startTime, event.endTime, EventStatus.CANCELLED, updated);
   }

   /** Marks an assignment as done. */
   public static Assignment markTaskCompleted(Assignment assignment) {
      // every field but isCompleted (bit 0x80)
      return saveTask(Assignment.copy(assignment, null, null, null, null, null, false, true, null, 0x37F), null);
   }

   /** Marks a task as done. */
   public static Task2 markTodoCompleted(Task2 task) {
      // every field but isCompleted (bit 64)
      return saveTodo(Task2.copy(task, null, null, false, true, null, null, null, 0xFBF), null);
   }

   /** Flags a task. */
   public static Task2 flagTodo(Task2 task) {
      // every field but isFlagged (bit 32)
      return saveTodo(Task2.copy(task, null, null, true, false, null, null, null, 0xFDF), null);
   }

   /** Takes the flag off a task. */
   public static Task2 unflagTodo(Task2 task) {
      return saveTodo(Task2.copy(task, null, null, false, false, null, null, null, 0xFDF), null);
   }

   /**
    * A new assignment like the given one, due today: a new uuid, not done, without the reminder
    * of the old one, created now. Nothing is written; the add screen saves it.
    */
   public static Assignment shiftTaskToToday(Assignment assignment) {
      // title, description, subject, isImportant and attachments (bits 2, 4, 8, 0x40, 0x100) stay
      return Assignment.copy(assignment, UUID.randomUUID().toString(), null, null, LocalDate.now(), null, false, false, LocalDateTime.now(), 0x14E);
   }

   /** Writes a class to the given document, or to its own one when document is null. */
   public static CourseClass saveLesson(CourseClass courseClass, DocumentReference document) {
      DocumentReference target = document != null ? document : semesterDocument("classes", courseClass.uuid);
      if (target == null) {
         return null;
      }
      target.set(AppUtilsKt.toMap(courseClass, false));
      return courseClass;
   }

   /** Writes an assignment to the given document, or to its own one when document is null. */
   public static Assignment saveTask(Assignment assignment, DocumentReference document) {
      DocumentReference target = document != null ? document : semesterDocument("assignments", assignment.uuid);
      if (target == null) {
         return null;
      }
      target.set(AppUtilsKt.toMap(assignment, false));
      return assignment;
   }

   /** Writes a task to the given document, or to its own one when document is null. */
   public static Task2 saveTodo(Task2 task, DocumentReference document) {
      DocumentReference target = document != null ? document : semesterDocument("tasks", task.uuid);
      if (target == null) {
         return null;
      }
      target.set(AppUtilsKt.toMap(task, false));
      return task;
   }

   /**
    * Writes a holiday to the given document, or to its own one when document is null; null
    * without a signed-in user.
    */
   public static Holiday validOrNull(Holiday holiday, DocumentReference document) {
      DocumentReference target = document != null ? document : holidayDocument(holiday.uuid);
      if (target == null) {
         return null;
      }
      target.set(AppUtilsKt.toMap(holiday, false));
      return holiday;
   }

   /**
    * Deletes an assignment's document and gives it back, so that undo can write the assignment
    * there again; null (and nothing deleted) without a user or semester.
    */
   public static ea.e_2 getAssignmentDocument(Assignment assignment) {
      ea.e_2 document = semesterDocument("assignments", assignment.uuid);
      if (document != null) {
         document.delete();
      }
      return document;
   }

   /** Deletes an exam's document and gives it back for undo, like getAssignmentDocument. */
   public static ea.e_2 getExamDocument(Exam exam) {
      ea.e_2 document = semesterDocument("exams", exam.uuid);
      if (document != null) {
         document.delete();
      }
      return document;
   }

   /** Deletes a subject's document from the current semester. */
   public static void deleteCourse(Subject subject) {
      ea.e_2 document = semesterDocument("subjects", subject.uuid);
      if (document != null) {
         document.delete();
      }
   }
}
