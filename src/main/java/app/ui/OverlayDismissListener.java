/*
 * Wraps an OverlayClickListener so that one click first runs the overlay's own handling and then
 * asks MainActivity to add an item, with kind choosing the request code.
 */
package app.ui;

import android.view.View;

import com.valmevel.torlatix.ui.MainActivity;

public final class OverlayDismissListener implements View.OnClickListener {

    // Selects which add-item request follows the overlay click.
    public final int kind;

    /**
     * Called before the add request, so the overlay's state changes happen first.
     */
    public final View.OnClickListener onOverlayClick;
    public final MainActivity activity;

    public OverlayDismissListener(OverlayClickListener onOverlayClick, MainActivity activity, int kind) {
        this.kind = kind;
        this.onOverlayClick = onOverlayClick;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        View.OnClickListener onClickListener = this.onOverlayClick;
        MainActivity mainActivity = this.activity;

        // Request codes by kind: 0 gives 100, 1 gives 103, 2 gives 101, and any other value gives
        // 102; the false argument is the same for every kind.
        switch (this.kind) {

            case 0:
                boolean flag = MainActivity.needsRecreate;
                onClickListener.onClick(view);
                mainActivity.onAddItemRequested(100, false);
                break;

            case 1:
                boolean flag2 = MainActivity.needsRecreate;
                onClickListener.onClick(view);
                mainActivity.onAddItemRequested(103, false);
                break;

            case 2:
                boolean flag3 = MainActivity.needsRecreate;
                onClickListener.onClick(view);
                mainActivity.onAddItemRequested(101, false);
                break;

            default:
                boolean flag4 = MainActivity.needsRecreate;
                onClickListener.onClick(view);
                mainActivity.onAddItemRequested(102, false);
                break;
        }
    }
}
