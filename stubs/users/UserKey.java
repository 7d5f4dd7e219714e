package users;

import java.util.Objects;

/**
 * Stand-in for the local cache library's user key: the uid whose mutation queue, index and
 * overlays are kept apart from other users' (app.tasks.RunnableDispatcher builds one per uid).
 */
public final class UserKey {
    public final String uid;

    public UserKey(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserKey && Objects.equals(uid, ((UserKey) other).uid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uid);
    }
}
