/*
 * Turns seven source values into the form's AttendanceCard and returns null until the data is
 * complete. StateSupplier kind 1 passes the shared INSTANCE to LiveDataCombineKt.combine7, so that
 * state holds either null or a fresh card.
 */
package attendance;

import java.util.List;

import app.torlatix.models.AttendanceMode;
import util.AppUtils;

public final class DetailsStateCombiner extends tf.j_2 implements sf.t_2 {
    /**
     * Arity 7 matches the seven parameters of i.
     */
    public static final DetailsStateCombiner INSTANCE = new DetailsStateCombiner(7);

    public DetailsStateCombiner(int arity) {
        super(arity);
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        AttendanceMode attendanceMode = (AttendanceMode) obj;
        List list = (List) obj2;
        List list2 = (List) obj3;
        List list3 = (List) obj4;
        List list4 = (List) obj5;
        String str = (String) obj6;
        Boolean bool = (Boolean) obj7;
        AttendanceCard attendanceCard = null;
        // A null or empty fifth list means no card, whatever the other values are. A null mode
        // also gives null, and so does a null or empty third list in PER_SUBJECT mode.
        if (list4 != null && !list4.isEmpty()) {
            if (attendanceMode == null) {
                return null;
            }
            if (attendanceMode == AttendanceMode.PER_SUBJECT && (list2 == null || list2.isEmpty())) {
                return null;
            }
            // Outside PER_SUBJECT the third and fourth lists and the string are dropped. For
            // example, a non-PER_SUBJECT mode with a non-empty third list still gets hf.o_2.a for
            // both lists and "" for the text.
            if (attendanceMode != AttendanceMode.PER_SUBJECT) {
                list2 = null;
            }
            if (list2 == null) {
                list2 = hf.o_2.a;
            }
            List list5 = list2;
            if (attendanceMode != AttendanceMode.PER_SUBJECT) {
                list3 = null;
            }
            if (list3 == null) {
                list3 = hf.o_2.a;
            }
            List list6 = list3;
            if (attendanceMode != AttendanceMode.PER_SUBJECT) {
                str = null;
            }
            String str2 = str == null ? "" : str;
            // The second list is kept in every mode, and only a null one is replaced.
            if (list == null) {
                list = hf.o_2.a;
            }
            // The flag goes through AppUtils.orFalse, so a null seventh value does not reach the
            // card constructor as null.
            attendanceCard = new AttendanceCard(attendanceMode, list, list5, list6, list4, str2, AppUtils.orFalse(bool));
        }
        return attendanceCard;
    }
}
