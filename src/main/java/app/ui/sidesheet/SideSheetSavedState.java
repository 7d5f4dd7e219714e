/*
 * Saves a side sheet's state into a Parcel beside the superclass's saved state, and restores it
 * from one. writeToParcel writes the super state before the int, and the Parcel constructor reads
 * them back in that same order, first through its superclass call and then with readInt.
 */
package app.ui.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import widget.SavedStateCreator;

public final class SideSheetSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator(12);
    public final int state;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This write order must match the reading constructor; swapping it would misread both
        // values.
        parcel.writeParcelable(getSuperState(), i);
        parcel.writeInt(this.state);
    }

    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior sideSheetBehavior) {
        super(absSavedState);
        // Only the behavior's state (getState()) is saved, and it is restored as state.
        this.state = sideSheetBehavior.getState();
    }
}
