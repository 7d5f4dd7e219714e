/*
 * Base for launch contracts: subclasses turn an input into an Intent and turn a returned Intent
 * and result code back into an output.
 */
package app.contract;

import android.content.Intent;

import android.content.Context;

import support.ListStore;

public abstract class ActivityResultContract {

  public abstract Intent createIntent(Context context, Object input);

  public abstract Object parseResult(Intent intent, int resultCode);

  /**
   * Returns null by default; RequestMultiplePermissions overrides it.
   */
  public ListStore getSynchronousResult(Context context, Object input) {
    return null;
  }

  public ActivityResultContract() {}

}
