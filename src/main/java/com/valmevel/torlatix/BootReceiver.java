package com.valmevel.torlatix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import runtime.CollectionHelpers;

import app.widget.AppUtilsKt;

import java.util.List;

/**
 * Receives system events that signal the completion of the boot process.
 *
 * @see BroadcastReceiver
 */
public final class BootReceiver extends BroadcastReceiver {

	/**
	 * Receives and handles broadcast intents.
	 *
	 * @see BroadcastReceiver
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		// list of intents that signal a complete boot
		List<String> bootIntents = AppUtilsKt.listOfArray(
				"android.intent.action.BOOT_COMPLETED",
				"android.intent.action.QUICKBOOT_POWERON",
				"com.htc.intent.action.QUICKBOOT_POWERON"
		);
		// Only these three actions trigger the call. Any other action, or a null context or
		// intent, is ignored.
		if (context != null && intent != null && CollectionHelpers.contains(bootIntents, intent.getAction())) {
			AppUtilsKt.runOrPostDelayed(context, true);
		}
	}
}
