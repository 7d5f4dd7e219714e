package authflow;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

/**
 * Part of the Auth stand-in: the sign-in backend for custom tokens ({@code FirebaseAuth.e}). No
 * token service runs here and the stand-in issues no custom tokens, so every such sign-in fails
 * as an invalid custom token.
 */
public final class CustomTokenBackend {
    public Task<AuthResult> zza(Object app, AuthInfo info, String token) {
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN",
                "The custom token is not one this run issued."));
    }
}
