package actions;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of the premium screen's payment panel (@id/panel of R.layout.activity_purchase): the two
 * action buttons, the products (an android.support.v4.media.b_2: subscribe button, the four offer
 * cards, their scroll view and the default product text), the status (a purchaseui.MenuPopup) and
 * the separator above the actions. action1/action2, subscriptionInfo/productsPanel/buttonBar and statusPanel
 * are the same views under the names the screen's observers use.
 */
public final class ActionsBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final MaterialButton btnAction1;
    @NonNull public final MaterialButton btnAction2;
    @NonNull public final Flow flowActions;
    @NonNull public final Object products;
    @NonNull public final Object status;
    @NonNull public final MaterialTextView txtSeparator;
    @NonNull public final MaterialButton action1;
    @NonNull public final MaterialButton action2;
    @NonNull public final Object subscriptionInfo;
    @NonNull public final Object productsPanel;
    @NonNull public final Object statusPanel;
    @NonNull public final Object buttonBar;

    public ActionsBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnAction1,
            @NonNull MaterialButton btnAction2, @NonNull Flow flowActions, @NonNull Object products,
            @NonNull Object status, @NonNull MaterialTextView txtSeparator) {
        this.root = root;
        this.btnAction1 = btnAction1;
        this.btnAction2 = btnAction2;
        this.flowActions = flowActions;
        this.products = products;
        this.status = status;
        this.txtSeparator = txtSeparator;
        this.action1 = btnAction1;
        this.action2 = btnAction2;
        this.subscriptionInfo = products;
        this.productsPanel = products;
        this.statusPanel = status;
        this.buttonBar = products;
    }
}
