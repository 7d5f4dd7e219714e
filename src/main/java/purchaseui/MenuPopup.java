package purchaseui;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A view binding class shared by two layouts of the premium screen, told apart by kind, with the
 * bound children by position:
 * <ul>
 * <li>kind 10, R.layout.activity_purchase: root CoordinatorLayout; actionButtons (also buttons) the
 * app bar (layouts.ActionButtonsBinding), card the container panel, features (FeaturesBinding),
 * guideline (may be null), actions (also content) the payment panel (actions.ActionsBinding);</li>
 * <li>kind 12, the status of the payment panel: root NestedScrollView; container, imgIcon,
 * progressBar, txtMessage, and content the title text.</li>
 * </ul>
 * The names of one kind stay unused in the other.
 */
public final class MenuPopup {
    @NonNull public final View root;
    public final Object actionButtons;
    public final Object buttons;
    public final Object container;
    public final Object card;
    public final Object imgIcon;
    public final Object features;
    public final Object progressBar;
    public final Object guideline;
    public final Object txtMessage;
    public final Object actions;
    public final Object content;
    /** The layout this binding belongs to. */
    public final int kind;

    public MenuPopup(@NonNull View root, Object first, Object second, Object third, Object fourth,
            Object fifth, int kind) {
        this.root = root;
        this.actionButtons = first;
        this.buttons = first;
        this.container = first;
        this.card = second;
        this.imgIcon = second;
        this.features = third;
        this.progressBar = third;
        this.guideline = fourth;
        this.txtMessage = fourth;
        this.actions = fifth;
        this.content = fifth;
        this.kind = kind;
    }
}
