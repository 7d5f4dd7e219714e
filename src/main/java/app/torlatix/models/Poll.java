/*
 * Holds a poll with an id, title, message, a list of PollAnswer items and a free-input flag. The
 * bitmask constructor rebuilds a decoded poll, demanding the id and defaulting the rest.
 * writeToParcel flattens the answers as a count followed by each answer's own parcel form.
 */
package app.torlatix.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.i_2;
import auth.credential.ParcelableCreator;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Poll implements Parcelable {
    public static final PollCompanion Companion = new PollCompanion();
    public static final Creator<Poll> CREATOR = new ParcelableCreator(22);
    /**
     * Element 3 is a list serializer over PollAnswerSerializer; the other slots are null.
     */
    public static final kg.b_2[] childSerializers = new kg.b_2[]{null, null, null, new ng.c_2(PollAnswerSerializer.INSTANCE), null};

    public final String id;

    public final String title;

    public final String message;

    public final List answers;

    public final boolean allowFreeInput;

    /**
     * Only the three strings go through hf.z_2.p; the answers list is stored by reference, so
     * later changes to it show in this poll.
     */
    public Poll(String id, String title, String message, ArrayList answers, boolean allowFreeInput) {
        hf.z_2.p(id, "id");
        hf.z_2.p(title, "title");
        hf.z_2.p(message, "message");
        this.id = id;
        this.title = title;
        this.message = message;
        this.answers = answers;
        this.allowFreeInput = allowFreeInput;
    }

    /**
     * Bit 1 (id) is required: if it is absent, AppUtils.throwMissingFields is called and the throw
     * null after it keeps construction from going on. Other bits: 2 title, 4 message, 8 answers,
     * 16 allowFreeInput. With seen = 5, title becomes "", answers becomes hf.o_2.a and
     * allowFreeInput false.
     */
    public Poll(int seen, String id, String title, String message, List answers, boolean allowFreeInput) {
        if(1 != (seen & 1)) {
            AppUtils.throwMissingFields(seen, 1, PollSerializer.descriptor);
            throw null;
        }
        this.id = id;
        if((seen & 2) == 0) this.title = "";
        else this.title = title;
        if((seen & 4) == 0) this.message = "";
        else this.message = message;
        if((seen & 8) == 0) this.answers = hf.o_2.a;
        else this.answers = answers;
        if((seen & 16) == 0) this.allowFreeInput = false;
        else this.allowFreeInput = allowFreeInput;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof Poll)) return false;
        Poll p = (Poll) o;
        if(!hf.z_2.g(id, p.id)) return false;
        if(!hf.z_2.g(title, p.title)) return false;
        if(!hf.z_2.g(message, p.message)) return false;
        if(!hf.z_2.g(answers, p.answers)) return false;
        if(allowFreeInput != p.allowFreeInput) return false;
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; the rest is a
        // 31-multiplier chain over id, title, message and answers.
        return (allowFreeInput ? 1231 : 1237) + ((answers.hashCode() + i_2.f(message, i_2.f(title, id.hashCode() * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Poll(id=");
        sb.append(id);
        sb.append(", title=");
        sb.append(title);
        sb.append(", message=");
        sb.append(message);
        sb.append(", answers=");
        sb.append(answers);
        sb.append(", allowFreeInput=");
        sb.append(allowFreeInput);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        hf.z_2.p(out, "out");
        out.writeString(id);
        out.writeString(title);
        out.writeString(message);
        List answers = this.answers;
        // The count goes first so a reader knows how many answer records follow; each element is
        // cast to PollAnswer, so any other element type throws ClassCastException.
        out.writeInt(answers.size());
        Iterator it = answers.iterator();
        while(true) {
            if(!it.hasNext()) {
                break;
            }
            ((PollAnswer) it.next()).writeToParcel(out, flags);
        }
        out.writeInt(allowFreeInput ? 1 : 0);
    }
}
