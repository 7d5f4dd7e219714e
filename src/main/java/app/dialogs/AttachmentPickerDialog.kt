/*
 * Shows a three-row list of attachment sources and turns the picked Uri into a file name, id and
 * MIME type for a listener. Each result launcher hands its Uri to handlePickedUri. Content from
 * the app's own provider is accepted as it is. Other content is first size-checked against the
 * "__arg_max_size" argument, then resolved through AppUtils.readFileInfo with the "__arg_bucket"
 * storage bucket. The listener is looked up on the parent fragment first, then on the activity,
 * and the dialog dismisses itself after passing a result on.
 */
package app.dialogs

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.v0_2
import app.util.AppUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valmevel.torlatix.R

class AttachmentPickerDialog : DialogFragment() {

    /**
     * Launcher for taking a photo; its result is handled by [handlePickedUri].
     */
    val takePhotoLauncher = registerForActivityResult(TakePictureContract()) {
        // The launchers are registered in property initializers because registerForActivityResult
        // must be called before the fragment is started; a null result is ignored by
        // handlePickedUri.
        handlePickedUri(this, it)
    }

    /**
     * Launcher for picking media; its result is handled by [handlePickedUri].
     */
    val pickMediaLauncher = registerForActivityResult(v0_2(1)) {
        handlePickedUri(this, it)
    }

    /**
     * Launcher for picking a file; its result is handled by [handlePickedUri].
     */
    val pickFileLauncher = registerForActivityResult(ImageCaptureContract()) {
        handlePickedUri(this, it)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val adapter = AttachmentSourceAdapter()
        val dialog = MaterialAlertDialogBuilder(requireActivity()).apply {
            // The ellipsis is stripped from the action label, so a label ending in "…" becomes a
            // plain title.
            setTitle(getString(R.string.action_addAttachment).replace("…", ""))
            setNegativeButton(R.string.action_cancel, null)
            setAdapter(adapter, null)
        }.create()

        // The builder gets no item listener; clicks are wired on the list view, which exists once
        // create() has run.
        dialog.listView.setOnItemClickListener(LaunchItemClickListener(this))

        return dialog
    }

    companion object {

        /**
         * Handles picked uri result content.
         */
        fun handlePickedUri(owner: AttachmentPickerDialog, uri: Uri?) {
            // Returning before dismiss() leaves the dialog open, so another source can be chosen.
            if (uri == null) {
                return
            }

            // A detached fragment has no context, and the result is then dropped.
            val context = owner.context ?: return
            val storageBucket = owner.arguments?.getString("__arg_bucket") ?: "default"

            // Files from the app's own provider skip the size check and take their last path
            // segment as the name; a Uri without path segments is dropped.
            val (fileName, fileUri) = when (uri.authority) {
                "com.valmevel.torlatix.provider" -> {
                    val fileName = uri.lastPathSegment ?: return
                    fileName to uri
                }
                else -> {
                    // Bundle.getLong gives 0 for a missing key, and the elvis covers missing
                    // arguments, so in both cases the limit is 0 and the check below is skipped.
                    val fileSize = owner.arguments?.getLong("__arg_max_size") ?: DEFAULT_VALUE.toLong()
                    if (fileSize > DEFAULT_VALUE) {
                        val fileScheme = try {
                            // The size comes from the first row's OpenableColumns.SIZE. A null
                            // cursor yields 0 and any exception during the query or read yields
                            // -1, so neither exceeds a positive limit.
                            context.applicationContext.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                                val sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE)
                                cursor.moveToFirst()
                                cursor.getLong(sizeColumn)
                            } ?: 0L
                        } catch (e: Exception) {
                            com.google.android.material.datepicker.i_2.r(e, e)
                            -1L
                        }
                        if (fileScheme > fileSize) {
                            // The limit is shown in whole megabytes: 10485760 bytes formats as
                            // "10" and 5500000 as "5".
                            val maxFileSize = String.format("%.0f", fileSize / 1024.0 / 1024.0)
                            val message = owner.getString(R.string.toast_attachmentTooLarge, maxFileSize)
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                    // For external content, the name and the Uri that supplies the id and MIME
                    // type both come from this pair.
                    AppUtils.readFileInfo(context, uri, storageBucket)
                }
            }

            // Both the last path segment and a MIME type are required; if either is missing,
            // nothing is delivered and the dialog stays open.
            val fileId = fileUri.lastPathSegment ?: return
            val fileType = AppUtils.getMimeType(context, fileUri) ?: return

            // If neither the parent fragment nor the activity implements the listener, the result
            // is discarded, but the dialog still dismisses.
            val listener = owner.parentFragment as? FilePickerDialogListener ?: owner.activity as? FilePickerDialogListener
            listener?.onResult(fileName, fileId, fileType)
            owner.dismiss()
        }

        /**
         * Maximum attachment size used when none is given; no size check is made for it.
         */
        const val DEFAULT_VALUE = 0
    }
}
