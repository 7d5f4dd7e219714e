package authflow;

/** Part of the Auth stand-in: a signed-in user as the token exchange sees it (authuser.UserRecord). */
public interface UserHandle {
}
