package app.session;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/** The signed-in session as the list menus read it: the current user's id, or null when no one is signed in. */
public final class SessionHolder {
    private SessionHolder() {
    }

    public static String currentUserId() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user != null ? user.getUid() : null;
    }
}
