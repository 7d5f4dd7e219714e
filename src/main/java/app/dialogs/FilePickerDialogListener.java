package app.dialogs;

/**
 * Implemented by the parent fragment or activity of an AttachmentPickerDialog to receive the
 * picked file: its original name, its id (the name of the app's copy) and its MIME type.
 */
public interface FilePickerDialogListener {
    void onResult(String fileName, String fileId, String fileType);
}
