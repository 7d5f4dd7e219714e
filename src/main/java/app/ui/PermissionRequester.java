package app.ui;

/**
 * Always requests POST_NOTIFICATIONS, whatever the caller.
 */
public final class PermissionRequester extends tf.j_2 implements sf.a_2 {
    public final BaseActivity owner;
    public final String permission;
    public final sf.a_2 onGranted;
    public final sf.a_2 onDenied;

    public PermissionRequester(BaseActivity owner, sf.a_2 onGranted, sf.a_2 onDenied) {
        super(0);
        this.owner = owner;
        permission = "android.permission.POST_NOTIFICATIONS";
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    @Override
    public final Object b() {
        BaseActivity owner = this.owner;
        // The callbacks are stored on the activity for ResultHandler kind 0 to run and clear. A
        // second request before the result arrives replaces the first pair.
        owner.permissionLauncher.a(new String[]{permission});
        owner.grantCallback = onGranted;
        owner.denyCallback = onDenied;
        return gf.v_2.a;
    }
}
