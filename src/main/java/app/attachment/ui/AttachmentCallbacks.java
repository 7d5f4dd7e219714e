package app.attachment.ui;

/**
 * What the attachment tiles of a form report to their screen: the add tile was tapped, or an
 * attachment was chosen (a tap on its tile, or "Open" in its options).
 */
public interface AttachmentCallbacks {
    void onAddAttachmentClicked();

    void onAttachmentSelected(AttachmentHolder attachment);
}
