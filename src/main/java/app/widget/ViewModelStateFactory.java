/*
 * Supplies initial UI state holders: each shared constant wraps an index, and invoke() returns a
 * fresh MutableLiveData seeded for that index, or a new SelectedDate for index 9
 * (SELECTION_STATE). Because each call builds a new object, invoking one constant twice gives two
 * independent states.
 */
package app.widget;

import java.time.LocalDate;

import app.sync.SelectedDate;

import app.ui.DrawerScreen;
import app.ui.ViewType;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import lambda.LambdaBase;

import data.ThemeMode;

public final class ViewModelStateFactory extends LambdaBase implements Function0 {
    /**
     * Indexes do not follow declaration order; the number, not the constant's name, chooses the
     * seed in createState().
     */
    public static final ViewModelStateFactory AGENDA_STATE = new ViewModelStateFactory(1);
    public static final ViewModelStateFactory BOOLEAN_STATE = new ViewModelStateFactory(5);
    public static final ViewModelStateFactory CALENDAR_STATE = new ViewModelStateFactory(2);
    public static final ViewModelStateFactory DATE_STATE = new ViewModelStateFactory(6);
    public static final ViewModelStateFactory DAY_STATE = new ViewModelStateFactory(3);
    public static final ViewModelStateFactory INTEGER_STATE = new ViewModelStateFactory(7);
    public static final ViewModelStateFactory NULL_STATE = new ViewModelStateFactory(0);
    public static final ViewModelStateFactory SELECTION_STATE = new ViewModelStateFactory(9);
    public static final ViewModelStateFactory SPINNER_STATE = new ViewModelStateFactory(8);
    public static final ViewModelStateFactory THEME_STATE = new ViewModelStateFactory(4);
    public final int index;

    public ViewModelStateFactory(int i) {
        super(0);
        this.index = i;
    }

    public final MutableLiveData createState() {
        switch (this.index) {
            // Seeds by index: 0 null, 1 AGENDA, 2 CALENDAR, 3 and 5 false, 4 SYSTEM theme, 6
            // today's date, and 7 and 8 zero.
            case 0:
                return new MutableLiveData((Object) null);
            case 1:
                return new MutableLiveData(ViewType.AGENDA);
            case 2:
                return new MutableLiveData(DrawerScreen.CALENDAR);
            case 3:
                return new MutableLiveData(Boolean.FALSE);
            case 4:
                return new MutableLiveData(ThemeMode.SYSTEM);
            case 5:
                return new MutableLiveData(Boolean.FALSE);
            case 6:
                // LocalDate.now() runs at each call, so DATE_STATE starts at the date on which the
                // state is created, in the device's default time zone.
                return new MutableLiveData(LocalDate.now());
            case 7:
                return new MutableLiveData(0);
            default:
                // Index 8 (SPINNER_STATE) lands here and starts at 0, like index 7.
                return new MutableLiveData(0);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return createState();
            case 1:
                return createState();
            case 2:
                return createState();
            case 3:
                return createState();
            case 4:
                return createState();
            case 5:
                return createState();
            case 6:
                return createState();
            case 7:
                return createState();
            case 8:
                return createState();
            // Only index 9 reaches this branch; it skips createState(), which would otherwise seed
            // 0.
            default:
                return new SelectedDate();
        }
    }
}
