/*
 * Handles a click on a single-choice item: kind 0 sets the repeat mode and any other kind sets the
 * week parity. Positions follow the order of the labels built from the enum entries in
 * AddClassFieldHandler. The dialog is dismissed after each pick because it has no confirm button.
 */
package app.calendar;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import com.valmevel.torlatix.ui.calendar.AddClassActivity;

import java.time.DayOfWeek;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.torlatix.models.RepeatType;
import app.torlatix.models.WeekParity;

public final class RepeatChoiceListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final AddClassActivity activity;

	public RepeatChoiceListener(AddClassActivity addClassActivity, int i) {
		this.kind = i;
		this.activity = addClassActivity;
	}

	@Override
	// android.content.DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialogInterface, int i) {
		int i3 = this.kind;
		AddClassActivity addClassActivity = this.activity;
		switch (i3) {
			case 0: {
				Intrinsics.checkNotNullParameter(addClassActivity, "this$0");
				int i4 = AddClassActivity.STABILITY;
				// Position 0 is ONCE, 1 is EVERY_WEEK, and any other position is EVERY_TWO_WEEKS.
				addClassActivity.getViewModel().repeatMode.setValue(i != 0 ? i != 1 ? RepeatType.EVERY_TWO_WEEKS : RepeatType.EVERY_WEEK : RepeatType.ONCE);
				// A class repeating every two weeks keeps only its first selected day
				if (addClassActivity.getViewModel().repeatMode.getValue() == RepeatType.EVERY_TWO_WEEKS) {
					Object value = addClassActivity.getViewModel().weekdays.getValue();
					Intrinsics.checkNotNull(value);
					// A list with one day or none is left unchanged.
					if (((ArrayList) value).size() > 1) {
						MutableLiveData selectedDays = addClassActivity.getViewModel().weekdays;
						Object[] days = new DayOfWeek[1];
						Object value2 = addClassActivity.getViewModel().weekdays.getValue();
						Intrinsics.checkNotNull(value2);
						days[0] = hf.m_2.n0((List) value2);
						selectedDays.setValue(tc.l_2.f(days));
					}
				}
				dialogInterface.dismiss();
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(addClassActivity, "this$0");
				int i5 = AddClassActivity.STABILITY;
				// Position 0 is ODD and any other position is EVEN.
				addClassActivity.getViewModel().weekType.setValue(i == 0 ? WeekParity.ODD : WeekParity.EVEN);
				dialogInterface.dismiss();
				return;
			}
		}
	}
}
