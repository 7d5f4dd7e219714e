/*
 * Requests the notification-posting runtime permission through the owner activity's launcher. It
 * leaves the two callbacks on that activity, where ResultHandler kind 0 runs one of them and then
 * clears both.
 */
package app.ui;

public final class PermissionRequester extends tf.j_2 implements sf.a_2 {
    public final BaseActivity owner;
    public final String permission;
    public final kotlin.jvm.functions.Function0 onGranted;
    public final kotlin.jvm.functions.Function0 onDenied;

    public PermissionRequester(BaseActivity owner, kotlin.jvm.functions.Function0 onGranted, kotlin.jvm.functions.Function0 onDenied) {
        super(0);
        this.owner = owner;
        permission = "android.permission.POST_NOTIFICATIONS";
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    @Override
    public final Object b() {
        BaseActivity owner = this.owner;
        // The launch comes first and the callbacks are stored after it. A new request overwrites
        // any callbacks still pending.
        owner.permissionLauncher.launch(new String[]{permission});
        owner.grantCallback = onGranted;
        owner.denyCallback = onDenied;
        return kotlin.Unit.INSTANCE;
    }
}
