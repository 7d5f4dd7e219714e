/*
 * Shows a confirmation dialog that asks for the password before an account is deleted. The Delete
 * button is enabled only for input that passes a length check. The dialog and its password field
 * come from one binding inflated in onCreateDialog, which onCreateView and onViewCreated reuse, so
 * onCreateDialog must run first. onShow reads the positive button and sets its first enabled
 * state.
 */
package account

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.extensions.intOrZero
import app.ui.DialogClickListener
import app.widget.RowTextWatcher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valmevel.torlatix.R
import com.valmevel.torlatix.databinding.FragmentSemesterBinding

class DeleteAccountDialog : DialogFragment(), DialogInterface.OnShowListener {

    companion object {
        /** The dialog's flags; none are set. */
        const val FLAGS = 0
    }

    /**
     * Set in onCreateDialog and cleared in onDestroy; every other method uses it with !!, so it
     * must be set before they run.
     */
    @JvmField var binding: FragmentSemesterBinding? = null
    /**
     * Stays null until onShow reads it from the shown dialog.
     */
    private var deleteButton: Button? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setTitle(R.string.action_deleteAccount)
        builder.setMessage(R.string.msg_deleteAccount)
        builder.setNegativeButton(R.string.action_cancel, null)
        builder.setPositiveButton(R.string.action_delete, DialogClickListener(this, 8))

        val inflater = requireActivity().layoutInflater
        binding = FragmentSemesterBinding.inflate(inflater)
        val root = binding!!.root as LinearLayout
        builder.setView(root)

        val dialog = builder.create()
        dialog.setOnShowListener(this)
        return dialog
    }

    /**
     * Returns the same root already given to builder.setView, so the dialog and the fragment share
     * one view tree.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding!!.root as LinearLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        deleteButton = null
    }

    override fun onShow(di: DialogInterface?) {
        val dialog = di as AlertDialog
        deleteButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)

        // Moves focus to the field and puts the caret after any text already in it.
        binding!!.txtText.requestFocus()
        binding!!.txtText.setSelection(binding!!.txtText.text?.length.intOrZero())
        // For example, "abc12" (5 chars) leaves Delete disabled and "abc123" enables it, while six
        // spaces stay disabled because they are blank.
        deleteButton?.isEnabled = binding!!.txtText.text.toString().run {
            isNotBlank() && length >= 6
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.txtText.hint = getString(R.string.hint_password)
        binding!!.txtText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding!!.txtDescription.visibility = View.GONE
        binding!!.txtText.addTextChangedListener(RowTextWatcher(this, 3))
    }
}
