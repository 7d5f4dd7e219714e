package authuser;

import authflow.UserHandle;

/** Part of the Auth stand-in: a user record and the name of the Firebase app it belongs to. */
public final class UserRecord implements UserHandle {
    public final String appName;

    public UserRecord(String appName) {
        this.appName = appName;
    }
}
