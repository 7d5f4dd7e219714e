/*
 * Confirms the weekday dialog by writing the chosen days into the view model's weekdays. Kind 0
 * reads a list of Booleans from a multi-choice dialog, and any other kind reads an IntRef holding
 * one checked index. Both index into the rotated day array the dialog was built from, so their
 * positions must match it.
 */
package app.calendar;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import com.valmevel.torlatix.ui.calendar.AddClassActivity;

import java.time.DayOfWeek;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.lambdas.DispatchTask;
import util.AppUtils;

public final class DaysPickedListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final AddClassActivity activity;
	public final Serializable checkedState;
	public final DayOfWeek[] days;

	public DaysPickedListener(AddClassActivity addClassActivity, Serializable serializable, DayOfWeek[] dayOfWeekArr, int i) {
		this.kind = i;
		this.activity = addClassActivity;
		this.checkedState = serializable;
		this.days = dayOfWeekArr;
	}

	@Override
	// android.content.DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialogInterface, int i) {
		int index = 0;
		int i2 = this.kind;
		DayOfWeek[] dayOfWeekArr = this.days;
		AddClassActivity addClassActivity = this.activity;
		Serializable serializable = this.checkedState;
		switch (i2) {
			case 0: {
				ArrayList checkedItems = (ArrayList) serializable;
				Intrinsics.checkNotNullParameter(addClassActivity, "this$0");
				Intrinsics.checkNotNullParameter(checkedItems, "$checkedItems");
				Intrinsics.checkNotNullParameter(dayOfWeekArr, "$days");
				int i3 = AddClassActivity.STABILITY;
				MutableLiveData selectedDays = addClassActivity.getViewModel().weekdays;
				DispatchTask dispatchTask = new DispatchTask(checkedItems, 13);
				ArrayList pickedDays = new ArrayList<>();
				Iterator iterator = (Iterator) dispatchTask.invoke();
				Intrinsics.checkNotNullParameter(iterator, "iterator");
				// Keeps the days whose checkbox is ticked
				while (iterator.hasNext()) {
					int nextIndex = index + 1;
					DayOfWeek dayOfWeek = null;
					if (index < 0) {
						tc.l_2.Z();
						throw null;
					}
					kotlin.collections.IndexedValue indexedValue = new kotlin.collections.IndexedValue(index, iterator.next());
					if ((Boolean) indexedValue.getValue()) {
						dayOfWeek = dayOfWeekArr[indexedValue.getIndex()];
					}
					if (dayOfWeek != null) {
						pickedDays.add(dayOfWeek);
					}
					index = nextIndex;
				}
				// An empty result is stored as well when no box is checked.
				selectedDays.setValue(AppUtils.toArrayList(pickedDays));
				return;
			}
			default: {
				Ref.IntRef checkedItem = (Ref.IntRef) serializable;
				Intrinsics.checkNotNullParameter(addClassActivity, "this$0");
				Intrinsics.checkNotNullParameter(checkedItem, "$checkedItem");
				Intrinsics.checkNotNullParameter(dayOfWeekArr, "$days");
				int i3 = AddClassActivity.STABILITY;
				MutableLiveData mutableLiveData = addClassActivity.getViewModel().weekdays;
				int checkedIndex = checkedItem.element;
				// An index of -1 means nothing was checked and stores an empty list. Otherwise
				// only the checked day is stored.
				mutableLiveData.setValue(checkedIndex < 0 ? new ArrayList<>() : tc.l_2.f(new DayOfWeek[]{dayOfWeekArr[checkedIndex]}));
				return;
			}
		}
	}
}
