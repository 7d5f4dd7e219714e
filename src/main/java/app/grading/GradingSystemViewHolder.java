package app.grading;

import android.view.View;

import androidx.annotation.NonNull;

import com.valmevel.torlatix.databinding.LayoutGradingSystemObjectBinding;

import recycler.BaseViewHolder;
import app.torlatix.models.GradingSystem;

/**
 * One row of the grading-system list: its range, a hint, a check mark on the chosen one and a
 * divider. The adapter sets the system, whether it is chosen and the listener on every bind; a tap
 * hands the system to the listener.
 */
public final class GradingSystemViewHolder extends BaseViewHolder {
    public final LayoutGradingSystemObjectBinding binding;
    public GradingSystem gradingSystem;
    public boolean selected;
    public GradingListener listener;

    public GradingSystemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = LayoutGradingSystemObjectBinding.bind(itemView);
        itemView.setOnClickListener(view -> {
            GradingListener gradingListener = this.listener;
            GradingSystem system = this.gradingSystem;
            if (gradingListener != null && system != null) {
                gradingListener.onGradingSystemClicked(system);
            }
        });
    }
}
