/*
 * Adapts an AttachmentPickerDialog into an ActivityCallback that takes a Uri result and passes it
 * to the dialog's handlePickedUri. Through FunctionHolder it also exposes a method reference to
 * the dialog's submitAndDismiss. Its equals and hashCode compare those references rather than the
 * adapter objects themselves.
 */
package app.dialogs;

import android.net.Uri;

import app.base.BaseFunction;
import app.functions.FunctionHolder;
import app.functions.MethodReference;
import app.results.ActivityCallback;

import java.util.Objects;

public final class UriCallbackAdapter implements ActivityCallback, FunctionHolder {
    public final AttachmentPickerDialog dialog;
    /**
     * Selects the branch taken in getFunction, accept, equals and hashCode. For 0, 1 and any other
     * value, each of these methods behaves the same.
     */
    public final int kind;

    public UriCallbackAdapter(AttachmentPickerDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final BaseFunction getFunction() {
        int kind = this.kind;
        switch (kind) {
            case 0:
            case 1:
            default: {
                // Every kind yields a new MethodReference that names submitAndDismiss(Uri) on the
                // dialog, together with its JVM descriptor.
                return new MethodReference(1, this.dialog, AttachmentPickerDialog.class, "submitAndDismiss", "submitAndDismiss(Landroid/net/Uri;)V");
            }
        }
    }

    @Override
    public final void accept(Object object) {
        final AttachmentPickerDialog dialog = this.dialog;
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                // The result object is cast to Uri, so any other type fails with
                // ClassCastException. A null result passes through the cast to handlePickedUri.
                final Uri uri = (Uri) object;
                switch (kind) {
                    case 0:
                        AttachmentPickerDialog.handlePickedUri(dialog, uri);
                        break;
                    case 1:
                        AttachmentPickerDialog.handlePickedUri(dialog, uri);
                        break;
                    default:
                        AttachmentPickerDialog.handlePickedUri(dialog, uri);
                }
                return;
            }
            case 1: {
                final Uri uri = (Uri) object;
                switch (kind) {
                    case 0:
                        AttachmentPickerDialog.handlePickedUri(dialog, uri);
                        break;
                    case 1:
                        AttachmentPickerDialog.handlePickedUri(dialog, uri);
                        break;
                    default:
                        AttachmentPickerDialog.handlePickedUri(dialog, uri);
                }
                return;
            }
            default: {
                final Uri uri = (Uri) object;
                switch (kind) {
                    case 0:
                        AttachmentPickerDialog.handlePickedUri(dialog, uri);
                        break;
                    case 1:
                        AttachmentPickerDialog.handlePickedUri(dialog, uri);
                        break;
                    default:
                        AttachmentPickerDialog.handlePickedUri(dialog, uri);
                }
                return;
            }
        }
    }

    @Override
    public final boolean equals(Object others) {
        boolean result;
        boolean isHolder;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                result = false;
                // Equal only to an object that is both an ActivityCallback and a FunctionHolder
                // and whose function equals this one's by Objects.equals. Being the same class is
                // not required.
                if (others instanceof ActivityCallback) {
                    if (others instanceof FunctionHolder) {
                        isHolder = true;
                    } else {
                        isHolder = false;
                    }

                    if (isHolder) {
                        // A fresh reference is built on each call, so the comparison relies on
                        // MethodReference's own equals rather than identity.
                        result = Objects.equals(this.getFunction(), ((FunctionHolder) others).getFunction());
                        return result;
                    }

                    return false;
                }

                return false;
            }
            case 1: {
                result = false;
                if (others instanceof ActivityCallback) {
                    if (others instanceof FunctionHolder) {
                        isHolder = true;
                    } else {
                        isHolder = false;
                    }

                    if (isHolder) {
                        result = Objects.equals(this.getFunction(), ((FunctionHolder) others).getFunction());
                        return result;
                    }

                    return false;
                }

                return false;
            }
            default: {
                result = false;
                if (others instanceof ActivityCallback) {
                    if (others instanceof FunctionHolder) {
                        isHolder = true;
                    } else {
                        isHolder = false;
                    }

                    if (isHolder) {
                        result = Objects.equals(this.getFunction(), ((FunctionHolder) others).getFunction());
                        return result;
                    }

                    return false;
                }

                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int kind = this.kind;
        switch (kind) {
            case 0:
            case 1:
            default: {
                // The cast holds because every branch of getFunction returns a MethodReference.
                // The hash is that reference's referenceHash, not one computed from this object.
                return ((MethodReference) this.getFunction()).referenceHash();
            }
        }
    }
}
