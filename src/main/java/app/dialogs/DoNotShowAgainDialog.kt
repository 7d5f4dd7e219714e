/*
 * Builds an alert dialog entirely from its Bundle arguments and records a do-not-show-again choice
 * when a button is pressed. The title, the message and each of the three buttons can come from a
 * string or a resource id, and every button routes to onClick here. When
 * "__arg_has_do_not_show_again" is set, a checkbox layout becomes the content view. If that box is
 * checked, onClick writes false under the opt-out id in the "APP_DIALOG_PREFERENCES" shared
 * preferences. Only the neutral button is forwarded, by tag, to a SmartDialogListener on the
 * parent fragment or the activity.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valmevel.torlatix.R
import com.valmevel.torlatix.databinding.DialogDoNotShowAgainBinding

class DoNotShowAgainDialog : DialogFragment(), DialogInterface.OnClickListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireActivity())
        arguments?.apply {
            if (containsKey("__arg_title")) {
                builder.setTitle(getString("__arg_title"))
            }
            // Resource-id keys are applied after string keys, so when both are present the
            // resource id wins; the same holds for the message and the buttons.
            if (containsKey("__arg_title_res_id")) {
                builder.setTitle(getInt("__arg_title_res_id"))
            }
            if (containsKey("__arg_message")) {
                builder.setMessage(getString("__arg_message"))
            }
            if (containsKey("__arg_message_res_id")) {
                builder.setMessage(getInt("__arg_message_res_id"))
            }
            if (containsKey("__arg_positive_button")) {
                builder.setPositiveButton(getString("__arg_positive_button"), this@DoNotShowAgainDialog)
            }
            if (containsKey("__arg_positive_button_res_id")) {
                builder.setPositiveButton(getInt("__arg_positive_button_res_id"), this@DoNotShowAgainDialog)
            }
            if (containsKey("__arg_negative_button")) {
                builder.setNegativeButton(getString("__arg_negative_button"), this@DoNotShowAgainDialog)
            }
            if (containsKey("__arg_negative_button_res_id")) {
                builder.setNegativeButton(getInt("__arg_negative_button_res_id"), this@DoNotShowAgainDialog)
            }
            if (containsKey("__arg_neutral_button")) {
                builder.setNeutralButton(getString("__arg_neutral_button"), this@DoNotShowAgainDialog)
            }
            if (containsKey("__arg_neutral_button_res_id")) {
                builder.setNeutralButton(getInt("__arg_neutral_button_res_id"), this@DoNotShowAgainDialog)
            }
            if (getBoolean("__arg_has_do_not_show_again")) {
                val contentView = DialogDoNotShowAgainBinding.inflate(requireActivity().layoutInflater)
                builder.setView(contentView.root)
            }
        }
        return builder.create()
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        val hasDoNotShowAgain = arguments?.getBoolean("__arg_has_do_not_show_again") == true
        if (hasDoNotShowAgain) {
            // The opt-out key falls back to the dialog's tag; if neither is present onClick
            // returns here, so no listener is called either.
            val optOutId = arguments?.getString("__arg_do_not_show_again_id") ?: arguments?.getString("__arg_tag") ?: return
            val checkbox = (dialog as? AlertDialog)?.findViewById<CheckBox>(R.id.checkboxDoNotShowAgain)
            // An unchecked box, or a dialog without the checkbox view, leaves the preference
            // unchanged.
            if (checkbox?.isChecked == true) {
                dialog as AlertDialog
                val preferences = dialog.context.getSharedPreferences("APP_DIALOG_PREFERENCES", Context.MODE_PRIVATE)
                preferences.edit().putBoolean(optOutId, false).apply()
            }
        }
        // Without a tag nothing is reported; positive and negative clicks reach no listener, only
        // neutral ones do.
        arguments?.getString("__arg_tag")?.let { tag ->
            val listener = parentFragment as? SmartDialogListener ?: activity as? SmartDialogListener
            if (listener == null) {
                return
            }
            when (which) {
                DialogInterface.BUTTON_NEUTRAL -> {
                    listener.onNeutralButtonClick(tag)
                }
            }
        }
    }
}
