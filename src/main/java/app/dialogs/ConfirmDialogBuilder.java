/*
 * Collects the settings of a confirmation dialog in public fields and packs them into the
 * arguments Bundle of a new DoNotShowAgainDialog. Callers set the fields they need after
 * construction and then call build. Each call makes a fresh Bundle and dialog, so one builder can
 * produce several dialogs.
 */
package app.dialogs;

import android.os.Bundle;

import androidx.annotation.StringRes;

public final class ConfirmDialogBuilder {
    /**
     * Always written to the arguments, even when it is null.
     */
    public final String tag;

    public @StringRes Integer titleResId;
    public String message;
    public @StringRes Integer messageResId;
    public boolean hasDoNotShowAgain;
    public @StringRes Integer positiveButtonResId;
    public @StringRes Integer neutralButtonResId;

    private static final String ARG_TAG = "__arg_tag";
    private static final String ARG_TITLE_RES_ID = "__arg_title_res_id";
    private static final String ARG_MESSAGE = "__arg_message";
    private static final String ARG_MESSAGE_RES_ID = "__arg_message_res_id";
    private static final String ARG_HAS_DO_NOT_SHOW_AGAIN = "__arg_has_do_not_show_again";
    private static final String ARG_POSITIVE_BUTTON_RES_ID = "__arg_positive_button_res_id";
    private static final String ARG_NEUTRAL_BUTTON_RES_ID = "__arg_neutral_button_res_id";

    public ConfirmDialogBuilder(final String tag) {
        this.tag = tag;
    }

    /**
     * Optional fields are written only when non-null, so the dialog can tell an unset value by the
     * missing key. hasDoNotShowAgain is always written and is false unless set.
     */
    public final DoNotShowAgainDialog build() {
        final Bundle arguments = new Bundle();
        arguments.putString(ARG_TAG, tag);
        if (titleResId != null) {
            arguments.putInt(ARG_TITLE_RES_ID, titleResId);
        }
        if (message != null) {
            arguments.putString(ARG_MESSAGE, message);
        }
        if (messageResId != null) {
            arguments.putInt(ARG_MESSAGE_RES_ID, messageResId);
        }
        arguments.putBoolean(ARG_HAS_DO_NOT_SHOW_AGAIN, hasDoNotShowAgain);
        if (positiveButtonResId != null) {
            arguments.putInt(ARG_POSITIVE_BUTTON_RES_ID, positiveButtonResId);
        }
        if (neutralButtonResId != null) {
            arguments.putInt(ARG_NEUTRAL_BUTTON_RES_ID, neutralButtonResId);
        }
        final DoNotShowAgainDialog dialog = new DoNotShowAgainDialog();
        dialog.setArguments(arguments);
        return dialog;
    }
}
