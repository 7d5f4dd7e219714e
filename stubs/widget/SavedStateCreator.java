package widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.sidesheet.SideSheetSavedState;

/**
 * Stand-in for Material's SideSheetBehavior.SavedState creator (an anonymous class of the library,
 * not reachable), which the shrinker merged with other creators under a kind number: only kind 12,
 * the side sheet's saved state that app.ui.sidesheet.SideSheetSavedState uses.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SideSheetSavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SideSheetSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SideSheetSavedState(source, loader);
    }

    @Override
    public SideSheetSavedState createFromParcel(Parcel source) {
        return new SideSheetSavedState(source, null);
    }

    @Override
    public SideSheetSavedState[] newArray(int size) {
        return new SideSheetSavedState[size];
    }
}
