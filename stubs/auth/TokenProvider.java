package auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Part of the Firestore stand-in, under the readable name the app's code uses for Firestore's
 * Auth credentials provider: {@code tokenCounter} counts user changes, {@code nextToken()} asks for
 * the current user's token. The Auth stand-in issues no ID tokens (nothing is sent to a server), so
 * the token is null, as it is for a signed-out user.
 */
public final class TokenProvider {
    public int tokenCounter;

    public synchronized void onUserChanged() {
        tokenCounter++;
    }

    public Task<String> nextToken() {
        return Tasks.forResult(null);
    }
}
