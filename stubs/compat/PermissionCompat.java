package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in: ContextCompat.checkSelfPermission under the name app.contract.RequestMultiplePermissions uses. */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
