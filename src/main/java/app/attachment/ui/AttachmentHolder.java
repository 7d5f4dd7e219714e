/*
 * Immutable, Parcelable record of one attachment: its uuid, display name, stored file name and
 * optional MIME type. The constructor derives uuidLong from the uuid through
 * SharedUtils.hashString, and the adapter uses that value as the stable item id. Equality and
 * hashing cover the four string fields, leaving uuidLong out. Parcel writing follows the
 * constructor's parameter order, so the creator must read the fields back in that same order.
 */
package app.attachment.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.i_2;

import auth.credential.ParcelableCreator;

import app.core.SharedUtils;

import java.util.Objects;

public final class AttachmentHolder implements Parcelable {
    public static final android.os.Parcelable.Creator<AttachmentHolder> CREATOR = new ParcelableCreator(28);
    public final String uuid;
    public final String fileName;
    public final String displayName;
    public final String mimeType;
    /**
     * Not written to the parcel; writeToParcel stores only the four strings.
     */
    public final long uuidLong;

    public AttachmentHolder(String uuid, String displayName, String fileName, String mimeType) {
        this.uuid = uuid;
        this.displayName = displayName;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.uuidLong = SharedUtils.hashString(uuid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AttachmentHolder)) {
            return false;
        } else {
            AttachmentHolder holder = (AttachmentHolder) other;
            if (!Objects.equals(this.uuid, holder.uuid)) {
                return false;
            } else if (!Objects.equals(this.displayName, holder.displayName)) {
                return false;
            } else if (!Objects.equals(this.fileName, holder.fileName)) {
                return false;
            } else if (!Objects.equals(this.mimeType, holder.mimeType)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The uuid is dereferenced directly here, so hashCode needs a non-null uuid, unlike
        // equals, which compares null-safely.
        int uuidHash = this.uuid.hashCode() * 31;
        int displayNameHash = i_2.f(this.displayName, uuidHash, 31);
        int fileNameHash = i_2.f(this.fileName, displayNameHash, 31);
        String mimeType = this.mimeType;
        int mimeHash;
        // A null MIME type contributes 0, and the MIME hash is added last without a further
        // multiplier.
        if (mimeType == null) {
            mimeHash = 0;
        } else {
            mimeHash = mimeType.hashCode();
        }

        return fileNameHash + mimeHash;
    }

    @Override
    public String toString() {
        return i_2.k(new StringBuilder("AttachmentHolder(uuid=").append(this.uuid).append(", displayName=").append(this.displayName)
                .append(", fileName=").append(this.fileName).append(", mime="), this.mimeType, ")");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.uuid);
        out.writeString(this.displayName);
        out.writeString(this.fileName);
        out.writeString(this.mimeType);
    }
}
