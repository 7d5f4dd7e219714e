package hosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import auth.credential.c_2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Auth stand-in: anonymous sign-in, linking, e-mail sign-in, profile and deletion. */
@RunWith(RobolectricTestRunner.class)
public class AuthStandInTest {

    /** An e-mail credential in the safe-parcel form of the app's EmailAuthCredential. */
    private static c_2 credential(String email, String password) {
        return new c_2() {
            @Override
            public String x() {
                return "password";
            }

            @Override
            public c_2 y() {
                return this;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                int start = k6.j_2.Q(20293, parcel);
                k6.j_2.L(parcel, 1, email);
                k6.j_2.L(parcel, 2, password);
                k6.j_2.T(parcel, 5, 4);
                parcel.writeInt(0);
                k6.j_2.S(start, parcel);
            }
        };
    }

    @Test
    public void accountsOfTheRun() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser anonymous = auth.signInAnonymously().getResult().getUser();
        assertTrue(anonymous.isAnonymous());
        String uid = anonymous.getUid();

        Task<AuthResult> linked = anonymous.linkWithCredential(credential("ana@example.org", "secret1"));
        assertTrue(linked.isSuccessful());
        assertEquals(uid, linked.getResult().getUser().getUid());
        assertFalse(auth.getCurrentUser().isAnonymous());
        anonymous.updateProfile(new UserProfileChangeRequest.Builder().setDisplayName("Ana").build());

        auth.m();
        assertNull(auth.getCurrentUser());
        assertTrue(auth.signInWithCredential(credential("ana@example.org", "wrong!")).getException()
                instanceof FirebaseAuthInvalidCredentialsException);
        assertTrue(auth.signInWithCredential(credential("bo@example.org", "secret1")).getException()
                instanceof FirebaseAuthInvalidUserException);
        FirebaseUser user = auth.signInWithCredential(credential("ANA@example.org", "secret1")).getResult().getUser();
        assertEquals(uid, user.getUid());
        assertEquals("Ana", user.getDisplayName());

        assertTrue(user.reauthenticate(credential("ana@example.org", "secret1")).isSuccessful());
        assertTrue(user.updatePassword("secret2").isSuccessful());
        assertFalse(user.reauthenticate(credential("ana@example.org", "secret1")).isSuccessful());

        FirebaseUser other = auth.signInAnonymously().getResult().getUser();
        assertTrue(other.linkWithCredential(credential("ana@example.org", "x123456")).getException()
                instanceof FirebaseAuthUserCollisionException);

        FirebaseUser again = auth.signInWithCredential(credential("ana@example.org", "secret2")).getResult().getUser();
        assertTrue(again.delete().isSuccessful());
        assertNull(auth.getCurrentUser());
        assertTrue(auth.signInWithCredential(credential("ana@example.org", "secret2")).getException()
                instanceof FirebaseAuthInvalidUserException);
    }
}
