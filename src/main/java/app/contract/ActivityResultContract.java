package app.contract;

import android.content.Intent;

import app.tasks.ItemStore;

import support.ListStore;

public abstract class ActivityResultContract {

  public abstract Intent createIntent(ItemStore context, Object input);

  public abstract Object parseResult(Intent intent, int resultCode);

  /**
   * Null means no result is known up front. Subclasses override this to answer without launching.
   */
  public ListStore getSynchronousResult(ItemStore context, Object input) {
    return null;
  }

  public ActivityResultContract() {}

}
