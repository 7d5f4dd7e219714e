/*
 * Describes one row of the element picker: an id, an optional icon and title resource, and a plain
 * title, passed between components as a Parcelable. Equality compares all four fields, and
 * hashCode is built from the same fields.
 */
package app.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import auth.credential.ParcelableCreator;

import java.util.Objects;

public final class ItemPickerDialogElement implements Parcelable {
    /**
     * The creator must read the fields in the order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<ItemPickerDialogElement> CREATOR = new ParcelableCreator(29);

    public final long id;
    @DrawableRes
    public final Integer iconResId;
    @StringRes
    public final Integer titleResId;
    public final String title;

    public ItemPickerDialogElement(long id, @DrawableRes Integer iconResId, @StringRes Integer titleResId, String title) {
        this.id = id;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal. Any other object must be an ItemPickerDialogElement with an
        // equal id and equal, null-tolerant values in the other three fields.
        if (this != other) {
            if (other instanceof ItemPickerDialogElement) {
                ItemPickerDialogElement that = (ItemPickerDialogElement) other;
                if (this.id == that.id && Objects.equals(this.iconResId, that.iconResId)
                        && Objects.equals(this.titleResId, that.titleResId)
                        && Objects.equals(this.title, that.title)
                ) {
                    return true;
                } else {
                    return false;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int as Long.hashCode does, then mixes in each field with a
        // factor of 31. With id 5 and every other field null: 5*31 = 155, 155*31 = 4805, and
        // 4805*31 = 148955.
        int fullHash = (int) (this.id ^ this.id >>> 32) * 31;
        Integer iconHash = this.iconResId;
        if (iconHash == null) {
            iconHash = 0;
        }

        Integer titleHash = this.titleResId;
        if (titleHash == null) {
            titleHash = 0;
        }

        String titleStr = this.title;
        int titleHashed = titleStr != null ? titleStr.hashCode() : 0;
        return ((fullHash + iconHash) * 31 + titleHash) * 31 + titleHashed;
    }

    @Override
    public String toString() {
        return "ItemPickerDialogElement(id=" + this.id + ", iconResId=" + this.iconResId + ", titleResId=" + this.titleResId + ", title=" + this.title + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Layout: the id first. Each nullable resource id follows as a flag, 0 for null or 1
        // followed by the value. The title string comes last.
        out.writeLong(this.id);
        Integer icon = this.iconResId;
        if (icon == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(icon);
        }

        Integer titleRes = this.titleResId;
        if (titleRes == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(titleRes);
        }

        out.writeString(this.title);
    }
}
