// Alias of the Firebase Auth KTX accessor (Firebase.auth, through its synthetic $default call)
// under the name the code uses: the default app's FirebaseAuth.
package auth;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthUtils {
    private AuthUtils() {}

    public static FirebaseAuth getFirebaseAuth$default() {
        return FirebaseAuth.getInstance();
    }
}
