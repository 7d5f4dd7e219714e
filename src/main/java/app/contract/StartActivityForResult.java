/*
 * Passes the caller's Intent through unchanged for launch and wraps the returned code and Intent
 * in an ActivityResult without parsing them.
 */
package app.contract;

import android.content.Intent;

import android.content.Context;

import androidx.activity.result.ActivityResult;

public final class StartActivityForResult extends ActivityResultContract {

  @Override
  public Intent createIntent(Context context, Object input) {
    return (Intent)input;
  }

  @Override
  public Object parseResult(Intent intent, int resultCode) {
    return new ActivityResult(resultCode, intent);
  }

  public StartActivityForResult() {
  }

}
