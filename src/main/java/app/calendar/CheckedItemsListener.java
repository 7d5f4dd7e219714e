/*
 * Records each checkbox change of a multi-choice dialog into a shared list of Booleans, one per
 * item, which DaysPickedListener kind 0 reads when the days are confirmed.
 */
package app.calendar;

import android.content.DialogInterface;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedItemsListener implements DialogInterface.OnMultiChoiceClickListener {
	public final ArrayList checkedItems;

	public CheckedItemsListener(ArrayList arrayList) {
		this.checkedItems = arrayList;
	}

	@Override
	// android.content.DialogInterface.OnMultiChoiceClickListener
	public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
		ArrayList arrayList = this.checkedItems;
		Intrinsics.checkNotNullParameter(arrayList, "$checkedItems");
		// The list must already hold an entry at every item index, or set throws
		// IndexOutOfBoundsException.
		arrayList.set(i, Boolean.valueOf(z));
	}
}
