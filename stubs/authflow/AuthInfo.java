package authflow;

/** Part of the Auth stand-in: the extra sign-in information of a custom-token sign-in (none is used here). */
public interface AuthInfo {
}
