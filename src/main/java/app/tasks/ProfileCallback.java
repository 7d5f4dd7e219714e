package app.tasks;

import com.valmevel.torlatix.ui.profile.ProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when a change started on the profile screen has finished, chosen by kind: 0 the profile
 * was saved, 4 the account was deleted. The kind becomes the view model's status, which the
 * screen shows and then closes on.
 */
public final class ProfileCallback implements Function0<Unit> {
    public static final int PROFILE_SAVED = 0;
    public static final int ACCOUNT_DELETED = 4;

    public final ProfileActivity activity;
    public final int kind;

    public ProfileCallback(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.activity.getViewModel().status.setValue(this.kind);
        return Unit.INSTANCE;
    }
}
