/*
 * Holds one poll answer row. The constructor checks for the info button, the option icon and the
 * answer text, throws naming the first one it can't find, and then makes the whole row clickable.
 * item and listener are filled in from outside. On a click with no listener nothing happens.
 * Otherwise a row with an answer reports that answer's first value through onValueChanged, and a
 * row without one calls onValueSelected(null).
 */
package app.dialogs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import recycler.BaseViewHolder;

import app.binding.ItemActionBinding;
import app.torlatix.models.PollAnswer;
import app.views.ViewFinder;

public final class OptionViewHolder extends BaseViewHolder {
    
    public static final int viewType = 0;
    public final ItemActionBinding binding;
    public PollAnswer item;
    /**
     * Receives row clicks, and while it is null, clicks are ignored.
     */
    public ResultCallback listener;
    
    public OptionViewHolder(View itemView) {
        super(itemView);
        // id follows each lookup so the exception below names the exact view that was not found.
        int id = R.id.btnInfo;
        ImageButton infoButton = (ImageButton) ViewFinder.findChildViewById(itemView, R.id.btnInfo);
        if (infoButton != null) {
            id = R.id.imgOptionIcon;
            ImageView optionIcon = (ImageView) ViewFinder.findChildViewById(itemView, R.id.imgOptionIcon);
            if (optionIcon != null) {
                id = R.id.txtAnswer;
                MaterialTextView answerText = (MaterialTextView) ViewFinder.findChildViewById(itemView, R.id.txtAnswer);
                if (answerText != null) {
                    // the root view has to be a ConstraintLayout
                    ConstraintLayout layout = (ConstraintLayout) itemView;
                    binding = new ItemActionBinding(infoButton, optionIcon, answerText);
                    // The click listener goes on the whole row, not on a single child.
                    // An answer is chosen at once; the row without one switches to a free answer.
                    itemView.setOnClickListener(v -> {
                        if (listener != null) {
                            if (item != null) {
                                // Reports the answer's first field as the chosen value; with
                                // PollAnswerListener as listener this sends the answer and closes
                                // the dialog.
                                listener.onValueChanged(item.first);
                            } else {
                                listener.onValueSelected(null);
                            }
                        }
                    });
                    return;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
