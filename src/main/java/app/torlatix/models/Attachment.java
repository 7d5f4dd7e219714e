/*
 * Holds one attachment's uuid, name, MIME string and file name, plus a long id derived from the
 * uuid. The four-argument constructor hashes the uuid into id, and the bitmask constructor
 * rebuilds an instance from decoded fields, filling in defaults for absent ones. Equality,
 * hashing, text form and parcel output all cover the four strings but not id.
 */
package app.torlatix.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.i_2;
import app.core.SharedUtils;
import auth.credential.ParcelableCreator;

public final class Attachment implements Parcelable {
    public static final AttachmentCompanion Companion = new AttachmentCompanion();
    public static final Creator<Attachment> CREATOR = new ParcelableCreator(13);

    public final String uuid;

    public final String name;

    public final String mime;

    public final String fileName;

    public final long id;

    public Attachment(String uuid, String name, String mime, String fileName) {
        this.uuid = uuid;
        hf.z_2.p(name, "name");
        this.name = name;
        this.mime = mime;
        hf.z_2.p(fileName, "fileName");
        this.fileName = fileName;
        // In this constructor id is always SharedUtils.hashString of the uuid, so two attachments
        // with equal uuids get equal ids.
        this.id = SharedUtils.hashString(uuid);
    }

    /**
     * Each bit of seen marks a decoded field: 1 uuid, 2 name, 4 mime, 8 fileName, 16 id. For seen
     * = 3, uuid and name are kept, mime becomes null, fileName becomes "" and id is hashed from
     * the kept uuid.
     */
    public Attachment(int seen, String uuid, String name, String mime, String fileName, long id) {
        if((seen & 1) == 0) this.uuid = null;
        else this.uuid = uuid;

        if((seen & 2) == 0) this.name = "";
        else this.name = name;

        if((seen & 4) == 0) this.mime = null;
        else this.mime = mime;

        if((seen & 8) == 0) this.fileName = "";
        else this.fileName = fileName;

        if((seen & 16) == 0) this.id = SharedUtils.hashString(this.uuid);
        else this.id = id;
    }

    /**
     * id is left out, so instances with equal strings are equal even if their ids differ.
     */
    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof Attachment)) return false;
        Attachment other = (Attachment) o;
        if(!hf.z_2.g(uuid, other.uuid)) return false;
        if(!hf.z_2.g(name, other.name)) return false;
        if(!hf.z_2.g(mime, other.mime)) return false;
        if(!hf.z_2.g(fileName, other.fileName)) return false;
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        String uuid = this.uuid;
        int hashCode = (uuid != null ? uuid.hashCode() : 0) * 31;
        String name = this.name;
        int f = i_2.f(name, hashCode, 31);
        String mime = this.mime;
        return fileName.hashCode() + ((f + (mime != null ? mime.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Attachment(uuid=");
        sb.append(uuid);
        sb.append(", name=");
        sb.append(name);
        sb.append(", mime=");
        sb.append(mime);
        sb.append(", fileName=");
        return i_2.k(sb, fileName, ")");
    }

    /**
     * id is not written; only the four strings go out, in this order.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        hf.z_2.p(out, "out");
        out.writeString(uuid);
        out.writeString(name);
        out.writeString(mime);
        out.writeString(fileName);
    }
}
