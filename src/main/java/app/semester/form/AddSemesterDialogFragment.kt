/*
 * Builds a dialog around an inflated semester form and ties its title input to
 * SemesterHeaderViewModel. onCreateDialog inflates and stores the binding, and onCreateView
 * returns that same root. onViewCreated then fills the hint and example text, observes the view
 * model's seasonLabel and derivedTitle, and writes each edit of the title input into seasonLabel.
 * Once the dialog shows, onShow keeps the positive button and focuses the input; onDestroy drops
 * both references.
 */
package app.semester.form

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.ui.DialogClickListener
import app.util.showKeyboard
import app.util.toZero
import com.valmevel.torlatix.R
import app.viewbinding.FragmentSemesterBinding
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import o7.b_2
import ui.semesters.FunctionObserver

class AddSemesterDialogFragment : DialogFragment(), DialogInterface.OnShowListener {
    val viewModel: SemesterHeaderViewModel by viewModels()

    /* Private Fields */
    @JvmField var binding: FragmentSemesterBinding? = null
    /**
     * Stays null until onShow runs, because AlertDialog buttons exist only after the dialog has
     * been shown.
     */
    @JvmField var addButton: Button? = null

    /* Dialog Lifecycle Methods */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ==== Build Dialog ====
        val builder =  b_2(requireActivity()).apply {
            w(R.string.title_addSemester)
            m(R.string.msg_addSemester)
            p(R.string.action_cancel, null)
            s(R.string.action_add, DialogClickListener(this@AddSemesterDialogFragment, 10))
        }

        // ==== Inflate Form / Set View ====
        builder.x(FragmentSemesterBinding.inflate(requireActivity().layoutInflater).also { binding = it }.root)

        // ==== Build Dialog ====
        return builder.d().also {
            // Registering the listener here defers button lookup and keyboard display until the
            // window is visible.
            it.setOnShowListener(this)
        }
    }

    /**
     * DialogFragment calls onCreateDialog before this, so the binding set there is already
     * available.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding?.root
    }

    override fun onDestroy() {
        this.binding = null
        this.addButton = null
        super.onDestroy()
    }

    /* DialogInterface.OnShowListener Implementation */
    override fun onShow(dialog: DialogInterface?) {
        // The cast holds only if the builder's d() returns an androidx AlertDialog; any other
        // dialog type throws ClassCastException.
        addButton = (dialog as androidx.appcompat.app.AlertDialog).getButton(
            DialogInterface.BUTTON_POSITIVE
        )
        // Placing the selection at the text length puts the cursor after any existing text.
        binding?.titleInput?.apply { setSelection(this.text?.length.toZero()) }
        binding?.titleInput?.showKeyboard()
    }

    /* Fragment Lifecycle Methods */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ==== Initialize Views ====
        this.binding?.titleInput?.hint = getString(R.string.hint_addTitle)
        // With DEFAULT_YEAR 2018, the format yields "2018-2019".
        this.binding?.exampleText?.text = getString(R.string.text_semesterExample, String.format("%d-%d", DEFAULT_YEAR, DEFAULT_YEAR.inc()))

        // ==== Initialize Reactive Fields ====
        (viewModel.seasonLabel.value as LiveData<*>).observe(viewLifecycleOwner, FunctionObserver(2, FormFieldUpdater(this, 0)))
        // Assigns only when the text differs, since setting a LiveData value notifies observers
        // even when it is unchanged.
        binding?.titleInput?.doAfterTextChanged { (viewModel.seasonLabel.value as MutableLiveData<Any?>).let { label -> if (label.value != it.toString()) label.value = it.toString() } }
        (viewModel.derivedTitle.value as LiveData<*>).observe(viewLifecycleOwner, FunctionObserver(2, FormFieldUpdater(this, 1)))
    }

    companion object {
        const val DEFAULT_YEAR = 2018
        const val DEFAULT_INDEX = 0
        const val FLAGS = 0
    }
}
