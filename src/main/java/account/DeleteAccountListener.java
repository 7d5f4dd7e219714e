package account;

/**
 * Marks the host of DeleteAccountDialog that deletes the account once the password is confirmed.
 * The dialog asks its parent fragment first, then its activity; ProfileActivity is that host.
 */
public interface DeleteAccountListener {
}
