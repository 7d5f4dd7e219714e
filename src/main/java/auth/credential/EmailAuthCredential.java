/*
 * Holds an email credential: an address plus a password or an email link. It is written to a
 * Parcel as fields 1 to 5, and kind 3 of ParcelableCreator reads those fields back into the
 * constructor in the same order.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class EmailAuthCredential extends c_2 {
    public final String c;
    public String d;
    public boolean e;
    public final String a;
    public final String b;
    public static final Parcelable.Creator<EmailAuthCredential> CREATOR = new ParcelableCreator(3);

    /**
     * Either password or emailLink must be non-empty, and TextUtils.isEmpty counts both null and
     * "" as empty. So password "" with emailLink null throws.
     */
    public EmailAuthCredential(String email, String password, String emailLink, String value, boolean flag) {
        nc.u_2.t(email);
        this.a = email;
        if (!TextUtils.isEmpty(password) || !TextUtils.isEmpty(emailLink)) {
            this.b = password;
            this.c = emailLink;
            this.d = value;
            this.e = flag;
            return;
        }
        throw new IllegalArgumentException("Cannot create an EmailAuthCredential without a password or emailLink.");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = k6.j_2.Q(20293, parcel);
        k6.j_2.L(parcel, 1, this.a);
        k6.j_2.L(parcel, 2, this.b);
        k6.j_2.L(parcel, 3, this.c);
        k6.j_2.L(parcel, 4, this.d);
        // The flag goes out as int 1 or 0 under id 5, and case 3 of the creator reads id 5 back as
        // its boolean.
        k6.j_2.T(parcel, 5, 4);
        parcel.writeInt(this.e ? 1 : 0);
        k6.j_2.S(start, parcel);
    }

    @Override
    public final String x() {
        return "password";
    }

    @Override
    public final c_2 y() {
        // The copy goes back through the constructor, so it must pass the same password-or-link
        // check.
        return new EmailAuthCredential(this.a, this.b, this.c, this.d, this.e);
    }
}
