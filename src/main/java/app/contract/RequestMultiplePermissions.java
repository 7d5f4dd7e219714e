/*
 * Asks for several permissions at once, keyed by name. The input is a String array put into a
 * request Intent. The result is a map from each permission name to whether it was granted.
 * getSynchronousResult answers without a launch when every permission is already held.
 */
package app.contract;

import android.content.Intent;

import android.content.Context;

import app.util.AppUtils;

import compat.PermissionCompat;

import support.ListStore;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import stdlib.EmptyMap;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestMultiplePermissions extends ActivityResultContract {

  @Override
  public Intent createIntent(Context context, Object input) {
    final var permissions = (String[]) input;
    final var intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra(
            "androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    return intent;
  }

  @Override
  public ListStore getSynchronousResult(Context context, Object input) {
    final var permissions = (String[]) input;
    // An empty request needs no launch and yields an empty map at once.
    if (permissions.length != 0) {
      for (String permission : permissions) {
        // A check result of 0 counts as granted. Any other value means the request must really be
        // launched, signalled by null.
        if (PermissionCompat.checkSelfPermission(context, permission) != 0) {
          return null;
        }
      }
      // All permissions are already granted, so the result is known without asking
      int capacity = AppUtils.expandCapacity(permissions.length);
      // LinkedHashMap keeps the permissions in input order, with a capacity of at least 16.
      Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
      for (String permission : permissions) {
        map.put(permission, Boolean.TRUE);
      }
      return new ListStore(map);
    }
    return new ListStore(EmptyMap.INSTANCE);
  }

  @Override
  public Object parseResult(Intent intent, int resultCode) {
    Map result = EmptyMap.INSTANCE;
    // -1 is the success result code. Any other code, or a null intent, leaves the empty map.
    if (resultCode == -1 && intent != null) {
      String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
      int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
      if (grantResults != null && permissions != null) {
        ArrayList list = new ArrayList<>(grantResults.length);
        for (int grantResult : grantResults) {
          // A grant value of 0 becomes true. Anything else becomes false.
          list.add(Boolean.valueOf(grantResult == 0));
        }

        // zip pairs names with results and stops at the shorter list, so unmatched entries are
        // dropped. For a duplicate name, the last pair wins. For example, ["A","B"] with [0,-1]
        // gives {A=true, B=false}.
        result = MapsKt.toMap(CollectionsKt.zip(ArraysKt.toList(permissions), list));
      }
    }

    return result;
  }

  public RequestMultiplePermissions() {}

}
