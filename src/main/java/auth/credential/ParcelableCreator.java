/*
 * Decodes one of many parcelable types from a Parcel and makes arrays of the matching type,
 * choosing the type by the int given at construction. Kinds 0 to 5 read a tagged format: an end
 * bound is taken first, then each header int names a field, so fields may come in any order. Kinds
 * 6 to 10 hand the parcel to the target's own constructor. Kinds 11 to 28 and the fallback read
 * values in a fixed order that the writer must match exactly. In those kinds an optional value is
 * preceded by a presence int, where 0 means null and nothing more is read.
 */
package auth.credential;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzags;
import com.google.firebase.perf.metrics.Trace;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.attachment.ui.AttachmentHolder;
import app.torlatix.models.Announcement;
import app.torlatix.models.ActionType;
import app.torlatix.models.Assignment;
import app.torlatix.models.Attachment;
import app.torlatix.models.Attendance;
import app.torlatix.models.AttendanceCategory;
import app.torlatix.models.AttendanceLimit;
import app.torlatix.models.Avatar;
import app.torlatix.models.ClassType;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Event;
import app.torlatix.models.EventStatus;
import app.torlatix.models.Exam;
import app.torlatix.models.Grade;
import app.torlatix.models.GradeType;
import app.torlatix.models.GradingSystem;
import app.torlatix.models.Holiday;
import app.torlatix.models.HolidayType;
import app.torlatix.models.Instructor;
import models.PaymentState;
import app.torlatix.models.Poll;
import app.torlatix.models.PollAnswer;
import models.ProductType;
import models.Purchase2;
import models.PurchaseSource;
import models.PurchaseState;
import app.torlatix.models.RepeatType;
import app.torlatix.models.Semester;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;
import app.torlatix.models.Task2;
import app.dialogs.ItemPickerDialogElement;

public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed for the life of the creator and picks both the decoded type and the array type.
     * EmailAuthCredential.CREATOR passes 3, for example.
     */
    public final int switching_field;

    public ParcelableCreator(int switchingField) {
        this.switching_field = switchingField;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Shared loop counter for the list-reading cases, also reused as a flag in case 15. Each
        // case returns, so only one use happens per call, and it must start at 0.
        int i = 0;
        int kind = this.switching_field;
        // These holders start as null and stay null unless a case's presence int is nonzero, which
        // is how the optional arguments become null.
        Integer num = null;
        Object obj = null;
        Bundle bundle = null;
        Avatar avatar = null;
        PaymentState paymentState = null;
        String text = null;
        Object subjectObj = null;
        // Kinds without their own case reach default and decode as
        // ItemPickerDialogElement. newArray maps them the same way.
        switch (kind) {
            // Ten tagged fields. Ids 5 and 7 are booleans, id 9 is an int and the rest are
            // strings. An id that never appears keeps its default of null, false or 0, and a
            // repeated id keeps the last value read.
            case 0: {
                int end = u8.b_2.F0(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field6 = null;
                String field8 = null;
                String field10 = null;
                boolean field5 = false;
                boolean field7 = false;
                int field9 = 0;
                // The loop stops at the bound returned by F0, not at the end of the whole parcel,
                // so data after this object stays unread for the caller.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The (char) cast keeps only the low 16 bits of the header as the field id.
                    // For example, header 0x00040003 selects id 3.
                    switch ((char) header) {
                        case 1:
                            field1 = u8.b_2.A(header, parcel);
                            break;
                        case 2:
                            field2 = u8.b_2.A(header, parcel);
                            break;
                        case 3:
                            field3 = u8.b_2.A(header, parcel);
                            break;
                        case 4:
                            field4 = u8.b_2.A(header, parcel);
                            break;
                        case 5:
                            field5 = u8.b_2.i0(header, parcel);
                            break;
                        case 6:
                            field6 = u8.b_2.A(header, parcel);
                            break;
                        case 7:
                            field7 = u8.b_2.i0(header, parcel);
                            break;
                        case 8:
                            field8 = u8.b_2.A(header, parcel);
                            break;
                        case 9:
                            field9 = u8.b_2.l0(header, parcel);
                            break;
                        case 10:
                            field10 = u8.b_2.A(header, parcel);
                            break;
                        default:
                            u8.b_2.x0(header, parcel);
                            break;
                    }
                }
                u8.b_2.I(end, parcel);
                return new a_2(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10);
            }
            // No fields are kept here: every header, whatever its id, goes to x0, and r_2 is built
            // with no arguments.
            case 1: {
                int end = u8.b_2.F0(parcel);
                while (parcel.dataPosition() < end) {
                    u8.b_2.x0(parcel.readInt(), parcel);
                }
                u8.b_2.I(end, parcel);
                return new r_2();
            }
            // Seven tagged fields, all strings except id 4, which is decoded through
            // zzags.CREATOR.
            case 2: {
                int end = u8.b_2.F0(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                zzags field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = u8.b_2.A(header, parcel);
                            break;
                        case 2:
                            field2 = u8.b_2.A(header, parcel);
                            break;
                        case 3:
                            field3 = u8.b_2.A(header, parcel);
                            break;
                        case 4:
                            field4 = (zzags) u8.b_2.z(parcel, header, zzags.CREATOR);
                            break;
                        case 5:
                            field5 = u8.b_2.A(header, parcel);
                            break;
                        case 6:
                            field6 = u8.b_2.A(header, parcel);
                            break;
                        case 7:
                            field7 = u8.b_2.A(header, parcel);
                            break;
                        default:
                            u8.b_2.x0(header, parcel);
                            break;
                    }
                }
                u8.b_2.I(end, parcel);
                return new f0_2(field1, field2, field3, field4, field5, field6, field7);
            }
            // The ids match EmailAuthCredential.writeToParcel: 1 email, 2 password, 3 email link,
            // 4 a string, 5 the flag. If ids 2 and 3 are both missing or empty, the constructor
            // throws IllegalArgumentException.
            case 3: {
                int end = u8.b_2.F0(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = u8.b_2.A(header, parcel);
                            break;
                        case 2:
                            field2 = u8.b_2.A(header, parcel);
                            break;
                        case 3:
                            field3 = u8.b_2.A(header, parcel);
                            break;
                        case 4:
                            field4 = u8.b_2.A(header, parcel);
                            break;
                        case 5:
                            field5 = u8.b_2.i0(header, parcel);
                            break;
                        default:
                            u8.b_2.x0(header, parcel);
                            break;
                    }
                }
                u8.b_2.I(end, parcel);
                return new EmailAuthCredential(field1, field2, field3, field4, field5);
            }
            case 4: {
                int end = u8.b_2.F0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is kept, in the shared text holder. Without it, f_2 gets null.
                    if ((char) header != 1) {
                        u8.b_2.x0(header, parcel);
                    } else {
                        text = u8.b_2.A(header, parcel);
                    }
                }
                u8.b_2.I(end, parcel);
                return new f_2(text);
            }
            case 5: {
                int end = u8.b_2.F0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is kept, as a Bundle read by x. Any other id, including 1, goes to
                    // x0.
                    if ((char) header != 2) {
                        u8.b_2.x0(header, parcel);
                    } else {
                        bundle = u8.b_2.x(header, parcel);
                    }
                }
                u8.b_2.I(end, parcel);
                return new ob.r_2(bundle);
            }
            // Kinds 6, 9 and 10 do no parsing of their own here, so the byte layout is decided
            // entirely by the target's constructor.
            case 6:
                return new vb.c_2(parcel);
            // Kinds 7 and 8 both build a Trace and differ only in the boolean passed: false for 7,
            // true for 8.
            case 7:
            case 8:
                switch (kind) {
                    case 7:
                        return new Trace(parcel, false);
                    default:
                        return new Trace(parcel, true);
                }
            case 9:
                return new yb.a_2(parcel);
            case 10:
                // Java evaluates arguments left to right, so the first long in the parcel becomes
                // the first constructor argument.
                return new bc.i_2(parcel.readLong(), parcel.readLong());
            case 11: {
                hf.z_2.p(parcel, "parcel");
                Announcement.Companion.getClass();
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                String fourthString = parcel.readString();
                String fifthString = parcel.readString();
                String sixthString = parcel.readString();
                // ActionType is optional: a presence int, then the constant's name. Enum valueOf
                // throws IllegalArgumentException for a name it does not know, so both sides must
                // share the same constants.
                if (parcel.readInt() != 0) {
                    obj = ActionType.valueOf(parcel.readString());
                }
                // The reads inside this argument list run in argument order, after the six strings
                // and the action type. Each trailing Integer takes one int when absent (0) and two
                // when present, e.g. ints 1 then 7 give 7.
                return new Announcement(firstString, secondString, thirdString, fourthString, fifthString, sixthString, (ActionType) obj, parcel.readString(), (LocalDate) parcel.readSerializable(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            }
            case 12: {
                hf.z_2.p(parcel, "parcel");
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                Subject subject = Subject.CREATOR.createFromParcel(parcel);
                LocalDate date = (LocalDate) parcel.readSerializable();
                LocalDateTime dateTime = (LocalDateTime) parcel.readSerializable();
                boolean firstFlag = parcel.readInt() != 0;
                boolean secondFlag = parcel.readInt() != 0;
                // A count comes first, then that many Attachments. The ArrayList constructor
                // throws IllegalArgumentException on a negative count, and a count of 0 gives an
                // empty list.
                int size = parcel.readInt();
                ArrayList attachments = new ArrayList(size);
                while (i != size) {
                    attachments.add(Attachment.CREATOR.createFromParcel(parcel));
                    i++;
                }
                // The last LocalDateTime is read only after the whole attachment list, so the
                // writer must put it after the list too.
                return new Assignment(firstString, secondString, thirdString, subject, date, dateTime, firstFlag, secondFlag, attachments, (LocalDateTime) parcel.readSerializable());
            }
            // Four strings, taken in order as the four Attachment constructor arguments.
            case 13:
                hf.z_2.p(parcel, "parcel");
                return new Attachment(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 14: {
                hf.z_2.p(parcel, "parcel");
                Attendance.Companion.getClass();
                String firstString = parcel.readString();
                // Subject is optional here behind a presence int, unlike cases 12, 18 and 19,
                // which read it unconditionally.
                if (parcel.readInt() != 0) {
                    subjectObj = Subject.CREATOR.createFromParcel(parcel);
                }
                // After the subject, the reads go: category name, date, time, a flag int (nonzero
                // is true), a string and a date-time.
                return new Attendance(firstString, (Subject) subjectObj, AttendanceCategory.valueOf(parcel.readString()), (LocalDate) parcel.readSerializable(), (LocalTime) parcel.readSerializable(), parcel.readInt() != 0, parcel.readString(), (LocalDateTime) parcel.readSerializable());
            }
            // The parcel holds the string first, but the constructor takes the two ints first and
            // the string third.
            case 15: {
                hf.z_2.p(parcel, "parcel");
                String firstString = parcel.readString();
                int firstNumber = parcel.readInt();
                int secondNumber = parcel.readInt();
                // i doubles as the flag here: any nonzero int sets it to 1, which becomes true.
                if (parcel.readInt() != 0) {
                    i = 1;
                }
                return new AttendanceLimit(firstNumber, secondNumber, firstString, i != 0);
            }
            case 16: {
                hf.z_2.p(parcel, "parcel");
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                // Subject and Instructor are each optional behind a presence int, while the class
                // type and repeat type are required enum names.
                Subject subject = parcel.readInt() == 0 ? null : Subject.CREATOR.createFromParcel(parcel);
                ClassType classType = ClassType.valueOf(parcel.readString());
                RepeatType repeatType = RepeatType.valueOf(parcel.readString());
                int size = parcel.readInt();
                ArrayList days = new ArrayList(size);
                // The days are stored as DayOfWeek names, one per count, e.g. count 2 then
                // "MONDAY" and "FRIDAY".
                while (i != size) {
                    days.add(DayOfWeek.valueOf(parcel.readString()));
                    i++;
                }
                // After the Instructor, a string list is read with createStringArrayList, then a
                // final date-time.
                return new CourseClass(firstString, secondString, subject, classType, repeatType, days, (LocalDate) parcel.readSerializable(), (LocalTime) parcel.readSerializable(), (LocalTime) parcel.readSerializable(), parcel.readString(), parcel.readInt() == 0 ? null : Instructor.CREATOR.createFromParcel(parcel), parcel.createStringArrayList(), (LocalDateTime) parcel.readSerializable());
            }
            case 17:
                hf.z_2.p(parcel, "parcel");
                Event.Companion.getClass();
                // The CourseClass is read with no presence int, so an Event always carries one,
                // decoded by the same layout as case 16.
                return new Event(parcel.readString(), (LocalDate) parcel.readSerializable(), (LocalTime) parcel.readSerializable(), (LocalTime) parcel.readSerializable(), EventStatus.valueOf(parcel.readString()), CourseClass.CREATOR.createFromParcel(parcel));
            case 18: {
                hf.z_2.p(parcel, "parcel");
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                // Here Subject has no presence flag, so its bytes must always be there.
                Subject subject = Subject.CREATOR.createFromParcel(parcel);
                LocalDate date = (LocalDate) parcel.readSerializable();
                LocalTime firstTime = (LocalTime) parcel.readSerializable();
                LocalTime secondTime = (LocalTime) parcel.readSerializable();
                String thirdString = parcel.readString();
                return new Exam(firstString, secondString, subject, date, firstTime, secondTime, thirdString, (LocalDateTime) parcel.readSerializable());
            }
            case 19: {
                hf.z_2.p(parcel, "parcel");
                Grade.Companion.getClass();
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                Subject subject = Subject.CREATOR.createFromParcel(parcel);
                LocalDate date = (LocalDate) parcel.readSerializable();
                GradeType gradeType = GradeType.valueOf(parcel.readString());
                // The BigDecimal value travels as a Serializable and is cast back. The grading
                // system follows as an enum name.
                BigDecimal decimal = (BigDecimal) parcel.readSerializable();
                return new Grade(firstString, secondString, subject, date, gradeType, decimal, GradingSystem.valueOf(parcel.readString()), parcel.readString(), (LocalDateTime) parcel.readSerializable());
            }
            case 20: {
                hf.z_2.p(parcel, "parcel");
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                HolidayType holidayType = HolidayType.valueOf(parcel.readString());
                LocalDate date = (LocalDate) parcel.readSerializable();
                // A plain int comes before the count of the date list.
                int number = parcel.readInt();
                int size = parcel.readInt();
                ArrayList dates = new ArrayList(size);
                // Each element is added exactly as readSerializable returns it, with no cast.
                while (i != size) {
                    dates.add(parcel.readSerializable());
                    i++;
                }
                return new Holiday(firstString, secondString, holidayType, date, number, dates, (LocalDateTime) parcel.readSerializable());
            }
            case 21: {
                hf.z_2.p(parcel, "parcel");
                Instructor.Companion.getClass();
                String firstString = parcel.readString();
                // Avatar is optional: a presence int, then the enum name.
                if (parcel.readInt() != 0) {
                    avatar = Avatar.valueOf(parcel.readString());
                }
                // Four strings, three string lists and a date-time follow the avatar, in that
                // order.
                return new Instructor(firstString, avatar, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList(), (LocalDateTime) parcel.readSerializable());
            }
            case 22: {
                hf.z_2.p(parcel, "parcel");
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                int size = parcel.readInt();
                ArrayList answers = new ArrayList(size);
                // The answers use PollAnswer.CREATOR, so each one takes two strings (case 23), and
                // a boolean int follows the list.
                while (i != size) {
                    answers.add(PollAnswer.CREATOR.createFromParcel(parcel));
                    i++;
                }
                return new Poll(firstString, secondString, thirdString, answers, parcel.readInt() != 0);
            }
            // Two strings, in order.
            case 23:
                hf.z_2.p(parcel, "parcel");
                return new PollAnswer(parcel.readString(), parcel.readString());
            case 24: {
                hf.z_2.p(parcel, "parcel");
                Purchase2.Companion.getClass();
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                ProductType productType = ProductType.valueOf(parcel.readString());
                PurchaseSource purchaseSource = PurchaseSource.valueOf(parcel.readString());
                boolean flag = parcel.readInt() != 0;
                LocalDateTime firstDateTime = (LocalDateTime) parcel.readSerializable();
                LocalDateTime secondDateTime = (LocalDateTime) parcel.readSerializable();
                LocalDateTime thirdDateTime = (LocalDateTime) parcel.readSerializable();
                LocalDateTime fourthDateTime = (LocalDateTime) parcel.readSerializable();
                // PurchaseState is optional behind a presence int, then its enum name.
                PurchaseState purchaseState = parcel.readInt() == 0 ? null : PurchaseState.valueOf(parcel.readString());
                // Each nullable Boolean takes two ints when present and one when absent. For
                // example, 1,0 gives false, 1,1 gives true and a lone 0 gives null.
                Boolean firstBoolean = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean secondBoolean = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                // PaymentState uses the shared holder, so it stays null when the presence int is
                // 0.
                if (parcel.readInt() != 0) {
                    paymentState = PaymentState.valueOf(parcel.readString());
                }
                // Two date-times close the record, the second one read inside the constructor
                // call.
                LocalDateTime fifthDateTime = (LocalDateTime) parcel.readSerializable();
                return new Purchase2(firstString, secondString, thirdString, productType, purchaseSource, flag, firstDateTime, secondDateTime, thirdDateTime, fourthDateTime, purchaseState, firstBoolean, secondBoolean, paymentState, fifthDateTime, (LocalDateTime) parcel.readSerializable());
            }
            // Two strings, two dates, a flag int and a date-time, in that order.
            case 25:
                hf.z_2.p(parcel, "parcel");
                return new Semester(parcel.readString(), parcel.readString(), (LocalDate) parcel.readSerializable(), (LocalDate) parcel.readSerializable(), parcel.readInt() != 0, (LocalDateTime) parcel.readSerializable());
            case 26: {
                hf.z_2.p(parcel, "parcel");
                Subject.Companion.getClass();
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                SubjectColor color = SubjectColor.valueOf(parcel.readString());
                String thirdString = parcel.readString();
                // The Instructor is optional and goes through case 21's layout, which reads no
                // Subject back, so decoding does not loop.
                if (parcel.readInt() != 0) {
                    obj = Instructor.CREATOR.createFromParcel(parcel);
                }
                return new Subject(firstString, secondString, color, thirdString, (Instructor) obj, parcel.readString(), (LocalDateTime) parcel.readSerializable());
            }
            case 27: {
                hf.z_2.p(parcel, "parcel");
                String firstString = parcel.readString();
                // A double sits between the first and second strings, so the writer must use
                // writeDouble in that slot.
                double number = parcel.readDouble();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                String fourthString = parcel.readString();
                boolean firstFlag = parcel.readInt() != 0;
                boolean secondFlag = parcel.readInt() != 0;
                LocalDate date = (LocalDate) parcel.readSerializable();
                LocalDateTime dateTime = (LocalDateTime) parcel.readSerializable();
                String fifthString = parcel.readString();
                // The attachments share the case 13 layout, and one more date-time follows the
                // list.
                int size = parcel.readInt();
                ArrayList attachments = new ArrayList(size);
                while (i != size) {
                    attachments.add(Attachment.CREATOR.createFromParcel(parcel));
                    i++;
                }
                return new Task2(firstString, number, secondString, thirdString, fourthString, firstFlag, secondFlag, date, dateTime, fifthString, attachments, (LocalDateTime) parcel.readSerializable());
            }
            // Four strings for the attachment holder, read in constructor order.
            case 28:
                hf.z_2.p(parcel, "parcel");
                return new AttachmentHolder(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            // A long, then two optional Integers, each taking one int when absent and two when
            // present, then a string.
            default: {
                hf.z_2.p(parcel, "parcel");
                long longValue = parcel.readLong();
                Integer firstNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                if (parcel.readInt() != 0) {
                    num = Integer.valueOf(parcel.readInt());
                }
                return new ItemPickerDialogElement(longValue, firstNumber, num, parcel.readString());
            }
        }
    }

    /**
     * Uses the same kind numbers as createFromParcel, so arrays hold the same type that decoding
     * yields for that kind.
     */
    @Override
    public final Object[] newArray(int size) {
        int kind = this.switching_field;
        switch (kind) {
            case 0:
                return new a_2[size];
            case 1:
                return new r_2[size];
            case 2:
                return new f0_2[size];
            case 3:
                return new EmailAuthCredential[size];
            case 4:
                return new f_2[size];
            case 5:
                return new ob.r_2[size];
            case 6:
                return new vb.c_2[size];
            // Kinds 7 and 8 both give Trace arrays, since both decode to Trace.
            case 7:
            case 8:
                switch (kind) {
                    case 7:
                        return new Trace[size];
                    default:
                        return new Trace[size];
                }
            case 9:
                return new yb.a_2[size];
            case 10:
                return new bc.i_2[size];
            case 11:
                return new Announcement[size];
            case 12:
                return new Assignment[size];
            case 13:
                return new Attachment[size];
            case 14:
                return new Attendance[size];
            case 15:
                return new AttendanceLimit[size];
            case 16:
                return new CourseClass[size];
            case 17:
                return new Event[size];
            case 18:
                return new Exam[size];
            case 19:
                return new Grade[size];
            case 20:
                return new Holiday[size];
            case 21:
                return new Instructor[size];
            case 22:
                return new Poll[size];
            case 23:
                return new PollAnswer[size];
            case 24:
                return new Purchase2[size];
            case 25:
                return new Semester[size];
            case 26:
                return new Subject[size];
            case 27:
                return new Task2[size];
            case 28:
                return new AttachmentHolder[size];
            default:
                return new ItemPickerDialogElement[size];
        }
    }
}
