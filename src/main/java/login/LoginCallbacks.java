package login;

import android.widget.Toast;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.auth.LoginActivity;

import functions.Predicate;
import kotlin.Unit;

/**
 * Results of the sign-in screen's requests, chosen by kind. Kind 1 is the password-reset mail:
 * once it is sent, the screen says so.
 */
public final class LoginCallbacks implements Predicate {
    public final LoginActivity activity;
    public final int kind;

    public LoginCallbacks(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override // functions.Predicate
    public final Object invoke(Object result) {
        switch (this.kind) {
            default:
                Toast.makeText(this.activity, R.string.toast_passwordResetSent, Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
        }
    }
}
