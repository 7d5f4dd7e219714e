package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.google.firebase.Timestamp;

import java.io.File;
import java.io.IOException;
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

import app.torlatix.models.Attachment;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Event;
import app.torlatix.models.Holiday;
import app.torlatix.models.HolidayType;
import app.torlatix.models.RepeatType;
import app.torlatix.models.WeekParity;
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
 * checks and the lesson calendar.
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
    */
   public static File createAttachmentFile(Context context, String baseName, String extension, String subDirectory) throws IOException {
      File directory = new File(context.getFilesDir(), subDirectory);
      if (!directory.exists() && !directory.mkdirs()) {
         throw new IOException("Cannot create " + directory);
      }
      String suffix = extension != null && !extension.isEmpty() ? "." + extension : "";
      File file = new File(directory, baseName + suffix);
      for (int i = 1; !file.createNewFile(); i++) {
         file = new File(directory, baseName + " (" + i + ")" + suffix);
      }
      return file;
   }
}
