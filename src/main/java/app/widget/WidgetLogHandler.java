/*
 * Three shared one-argument functions selected by index: SEMESTER_UUID_MAPPER turns a Semester
 * into its uuid, or null for a null semester, while ACTIVE_PURCHASE_LOGGER and ANNOUNCEMENT_LOGGER
 * write the received value to the log under the "App" tag and return Unit.
 */
package app.widget;

import android.util.Log;

import kotlin.Unit;

import app.torlatix.models.Announcement;
import models.Purchase2;
import app.torlatix.models.Semester;

import functions.Predicate;

import lambda.LambdaBase;

public final class WidgetLogHandler extends LambdaBase implements Predicate {
    public static final WidgetLogHandler ACTIVE_PURCHASE_LOGGER = new WidgetLogHandler(1);
    public static final WidgetLogHandler ANNOUNCEMENT_LOGGER = new WidgetLogHandler(2);
    public static final WidgetLogHandler SEMESTER_UUID_MAPPER = new WidgetLogHandler(0);
    public final int index;

    public WidgetLogHandler(int i) {
        super(1);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Semester semester = (Semester) obj;
                if (semester != null) {
                    return semester.uuid;
                }
                return null;
            case 1:
                Log.i("App", "activePurchase -> Received: " + ((Purchase2) obj));
                break;
            // Any index other than 0 or 1 is logged as an announcement.
            default:
                Log.i("App", "announcement -> Received: " + ((Announcement) obj));
                break;
        }
        return unit;
    }
}
