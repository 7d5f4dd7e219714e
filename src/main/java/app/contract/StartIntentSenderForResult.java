/*
 * Launches an IntentSenderRequest by wrapping it in an Intent tagged with the intent-sender
 * action. The raw result code and data come back as an ActivityResult.
 */
package app.contract;

import android.content.Intent;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

public final class StartIntentSenderForResult extends ActivityResultContract {

  @Override
  public Intent createIntent(Context context, Object input) {
    final var request = (IntentSenderRequest) input;
    // The request travels as a Parcelable extra under the intent-sender request key.
    final var intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra(
            "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
    return intent;
  }

  @Override
  public Object parseResult(Intent intent, int resultCode) {
    return new ActivityResult(resultCode, intent);
  }

  public StartIntentSenderForResult() {
  }

}
