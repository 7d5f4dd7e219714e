/*
 * Runs the premium purchase screen. The constructor sets up a lazily created PremiumViewModel.
 * onCreate then inflates activity_purchase, looks up each section's views by ID, wraps them in
 * nested binding objects stored in the binding field, and configures the toolbar, the restore
 * button and the click handlers. The views are not filled with data here: onCreate subscribes an
 * observer, each built with this activity, to each of the view model's sources (plans, selected
 * plan, products, purchase and billing state, pending purchase and error). updateActionButton is
 * the helper that sets an action button's visibility and label from a PurchaseAction.
 */
package com.valmevel.torlatix.ui.purchase;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import layouts.ActionButtonsBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.view.ViewUtils;

import actions.ActionsBinding;

import app.billing.purchase.PurchaseAction;
import app.billing.purchase.PurchaseStateObserver;
import app.billing.purchase.PremiumViewModel;
import app.billing.purchase.PurchaseClickListener;

import purchaseui.MenuPopup;

import features.FeaturesBinding;

import app.data.ResourceHelper;

import app.ui.ViewModelStoreSupplier;
import app.ui.CreationExtrasProvider2;
import app.ui.BaseActivity;

import app.binding.OfferCardBinding;

import app.dispatch2.ActionDispatcher;

import app.lambdas.PremiumHandler;

import app.core.SharedUtils;

import util.AppUtils;

public final class PurchaseActivity extends BaseActivity {
    public static final int FLAGS = 0;


    public static final int STABLE = 0;

    /**
     * Handed to BaseActivity through getScreenName.
     */
    public final String screenName = "Purchase";
    /**
     * Resolves the PremiumViewModel on the first getValue() call and caches it, so every later
     * getViewModel() call returns the same instance. Each provider below is built with this
     * activity.
     */
    public final ViewModelLazy viewModel;
    /**
     * Set once in onCreate from the inflated layout. Every later read in onCreate checks it for
     * null and throws UninitializedPropertyAccessException if it is unset.
     */
    public MenuPopup binding;
    /**
     * The three listeners differ only in the integer passed with the activity. The one built with
     * 0 goes on both panel action buttons, 1 on the products button, and 2 on the toolbar restore
     * button.
     */
    public final PurchaseClickListener primaryClickListener = new PurchaseClickListener(this, 0);
    public final PurchaseClickListener productClickListener = new PurchaseClickListener(this, 1);
    public final PurchaseClickListener restoreClickListener = new PurchaseClickListener(this, 2);

    public PurchaseActivity() {
        final PurchaseActivity activity = this;
        // ViewModelLazy takes the class, then a store producer, a factory producer and a
        // creation-extras producer, in that order. Swapping the two ViewModelStoreSupplier
        // arguments would swap which one supplies the store and which supplies the factory.
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(PremiumViewModel.class),
                new ViewModelStoreSupplier(activity, 27),
                new ViewModelStoreSupplier(activity, 26),
                new CreationExtrasProvider2(activity, 13));
    }

    /**
     * Hides the button for PurchaseAction.NONE and shows it for any other value, then picks the
     * label by ordinal. action must be non-null, since ordinal() is called on it. For example, a
     * non-NONE action with ordinal 4 makes the button visible and labels it action_contactUs.
     */
    public static final void updateActionButton(PurchaseActivity activity, MaterialButton button, PurchaseAction action) {
        button.setVisibility(action != PurchaseAction.NONE ? View.VISIBLE : View.GONE);
        // Cases follow the declaration order of PurchaseAction
        switch (action.ordinal()) {
            case 0:
                button.setText(R.string.action_useTerms);
                break;
            case 1:
                button.setText(R.string.action_otherOptions);
                break;
            case 2:
                button.setText(R.string.action_manageSubscription);
                break;
            case 3:
                button.setText(R.string.action_fixPayment);
                break;
            case 4:
                button.setText(R.string.action_contactUs);
                break;
            case 5:
                button.setText(R.string.action_createAccount);
                break;
            case 6:
                button.setText(R.string.action_retry);
                break;
            // Any ordinal above 6 lands here and keeps the label the button already had, while its
            // visibility has still been set above.
            default:
                break;
        }
    }

    /**
     * Each call goes through the lazy, so the repeated calls in onCreate all return one view model
     * rather than creating new ones.
     */
    public final PremiumViewModel getViewModel() {
        return (PremiumViewModel) this.viewModel.getValue();
    }

    @Override
    public final String getScreenName() {
        return this.screenName;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and bind its views by hand.
        View rawView = getLayoutInflater().inflate(R.layout.activity_purchase, null, false);

        // App bar
        View btnSectionRoot = ViewBindings.findChildViewById(rawView, R.id.appBar);
        // Each required view is looked up among the descendants of its section root. If it is
        // missing, onCreate aborts with a NullPointerException naming the resource ID, so a layout
        // that drops or renames an ID fails as soon as the screen opens.
        if (btnSectionRoot == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(rawView.getResources().getResourceName(R.id.appBar)));

        // Later steps read the toolbar, appBar and btnPrimary fields of this binding.
        ActionButtonsBinding btnSection = ActionButtonsBinding.bind(btnSectionRoot);

        MaterialCardView containerPanel = ViewBindings.findChildViewById(rawView, R.id.containerPanel);
        if (containerPanel == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(rawView.getResources().getResourceName(R.id.containerPanel)));

        // Features list
        View featuresRoot = ViewBindings.findChildViewById(rawView, R.id.features);
        if (featuresRoot == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(rawView.getResources().getResourceName(R.id.features)));

        // Features views are searched from featuresRoot, not rawView, so a view with the same ID
        // in another section is not picked up.
        GridLayout featuresContainer = ViewBindings.findChildViewById(featuresRoot, R.id.featuresContainer);
        if (featuresContainer == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(featuresRoot.getResources().getResourceName(R.id.featuresContainer)));

        ImageView imgGoPremium = ViewBindings.findChildViewById(featuresRoot, R.id.imgGoPremium);
        if (imgGoPremium == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(featuresRoot.getResources().getResourceName(R.id.imgGoPremium)));

        MaterialTextView txtFeatureMultiple = ViewBindings.findChildViewById(featuresRoot, R.id.txtFeatureMultipleNotifications);
        if (txtFeatureMultiple == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(featuresRoot.getResources().getResourceName(R.id.txtFeatureMultipleNotifications)));

        // featuresRoot is cast to NestedScrollView, so a features section root of another type
        // throws ClassCastException here. The other casts of section roots below follow the same
        // rule.
        FeaturesBinding featuresBinding = new FeaturesBinding(
                (NestedScrollView) featuresRoot, featuresContainer, imgGoPremium, txtFeatureMultiple);

        // Optional view, may be absent in some layouts
        Guideline guideline = ViewBindings.findChildViewById(rawView, R.id.guideline);

        // Payment panel
        View actionsRoot = ViewBindings.findChildViewById(rawView, R.id.panel);
        // The panel section holds the two action buttons, their Flow, the products and status
        // subsections, and the separator. Every lookup below it is scoped to actionsRoot or a
        // subsection of it.
        if (actionsRoot == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(rawView.getResources().getResourceName(R.id.panel)));

        MaterialButton btnAction1 = ViewBindings.findChildViewById(actionsRoot, R.id.btnAction1);
        if (btnAction1 == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(actionsRoot.getResources().getResourceName(R.id.btnAction1)));
        MaterialButton btnAction2 = ViewBindings.findChildViewById(actionsRoot, R.id.btnAction2);
        if (btnAction2 == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(actionsRoot.getResources().getResourceName(R.id.btnAction2)));

        Flow flowActions = ViewBindings.findChildViewById(actionsRoot, R.id.flowActions);
        if (flowActions == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(actionsRoot.getResources().getResourceName(R.id.flowActions)));

        // Products
        View productsRoot = ViewBindings.findChildViewById(actionsRoot, R.id.products);
        if (productsRoot == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(actionsRoot.getResources().getResourceName(R.id.products)));

        MaterialButton btnSubscribe = ViewBindings.findChildViewById(productsRoot, R.id.btnSubscribe);
        if (btnSubscribe == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(productsRoot.getResources().getResourceName(R.id.btnSubscribe)));

        // The four product cards are looked up in the order four, one, three, two and passed to
        // the products binding in that order. The offers list built later takes its order from
        // that binding's fields, not from this lookup order.
        View productFourRoot = ViewBindings.findChildViewById(productsRoot, R.id.productFour);
        if (productFourRoot == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(productsRoot.getResources().getResourceName(R.id.productFour)));
        OfferCardBinding productFour = OfferCardBinding.bind(productFourRoot);

        View productOneRoot = ViewBindings.findChildViewById(productsRoot, R.id.productOne);
        if (productOneRoot == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(productsRoot.getResources().getResourceName(R.id.productOne)));
        OfferCardBinding productOne = OfferCardBinding.bind(productOneRoot);

        View productThreeRoot = ViewBindings.findChildViewById(productsRoot, R.id.productThree);
        if (productThreeRoot == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(productsRoot.getResources().getResourceName(R.id.productThree)));
        OfferCardBinding productThree = OfferCardBinding.bind(productThreeRoot);

        View productTwoRoot = ViewBindings.findChildViewById(productsRoot, R.id.productTwo);
        if (productTwoRoot == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(productsRoot.getResources().getResourceName(R.id.productTwo)));
        OfferCardBinding productTwo = OfferCardBinding.bind(productTwoRoot);

        NestedScrollView scrollProducts = ViewBindings.findChildViewById(productsRoot, R.id.scrollProducts);
        if (scrollProducts == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(productsRoot.getResources().getResourceName(R.id.scrollProducts)));

        MaterialTextView txtDefaultProduct = ViewBindings.findChildViewById(productsRoot, R.id.txtDefaultProduct);
        if (txtDefaultProduct == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(productsRoot.getResources().getResourceName(R.id.txtDefaultProduct)));

        android.support.v4.media.b_2 productsBinding = new android.support.v4.media.b_2(
                (ConstraintLayout) productsRoot, btnSubscribe, productFour, productOne, productThree, productTwo,
                scrollProducts, txtDefaultProduct, 11);

        // Status
        View statusRoot = ViewBindings.findChildViewById(actionsRoot, R.id.status);
        if (statusRoot == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(actionsRoot.getResources().getResourceName(R.id.status)));

        // Status views are searched under statusRoot, so generic IDs such as container, txtTitle
        // and txtMessage resolve within the status section only.
        FrameLayout container = ViewBindings.findChildViewById(statusRoot, R.id.container);
        if (container == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(statusRoot.getResources().getResourceName(R.id.container)));

        ImageView imgIcon = ViewBindings.findChildViewById(statusRoot, R.id.imgIcon);
        if (imgIcon == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(statusRoot.getResources().getResourceName(R.id.imgIcon)));

        CircularProgressIndicator progressBar = ViewBindings.findChildViewById(statusRoot, R.id.progressBar);
        if (progressBar == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(statusRoot.getResources().getResourceName(R.id.progressBar)));

        MaterialTextView txtMessage = ViewBindings.findChildViewById(statusRoot, R.id.txtMessage);
        if (txtMessage == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(statusRoot.getResources().getResourceName(R.id.txtMessage)));

        MaterialTextView txtTitle = ViewBindings.findChildViewById(statusRoot, R.id.txtTitle);
        if (txtTitle == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(statusRoot.getResources().getResourceName(R.id.txtTitle)));

        // statusRoot must be a NestedScrollView. The same MenuPopup type is used here with a
        // different trailing integer than the top-level binding below.
        MenuPopup statusBinding =
                new MenuPopup((NestedScrollView) statusRoot, container, imgIcon, progressBar, txtMessage, txtTitle, 12);

        MaterialTextView txtSeparator = ViewBindings.findChildViewById(actionsRoot, R.id.txtSeparator);
        if (txtSeparator == null) throw new NullPointerException(
                "Missing required view with ID: ".concat(actionsRoot.getResources().getResourceName(R.id.txtSeparator)));

        ConstraintLayout actionsLayout = (ConstraintLayout) actionsRoot;
        ActionsBinding actionsBinding =
                new ActionsBinding(actionsLayout, btnAction1, btnAction2, flowActions, productsBinding, statusBinding, txtSeparator);

        // The inflated root must be a CoordinatorLayout. It becomes both the top-level binding's
        // root and the activity's content view.
        CoordinatorLayout contentView = (CoordinatorLayout) rawView;
        // binding is assigned before setContentView and before any observer is registered, so the
        // null checks that follow find it set.
        this.binding = new MenuPopup(contentView, btnSection, containerPanel, featuresBinding, guideline, actionsBinding, 10);

        setContentView(contentView);

        // --- BINDING CONFIGURATION LOGIC ---

        MenuPopup binding = this.binding;
        // throwUninitializedPropertyAccessException always throws, so the following throw null is
        // never reached and only marks the branch as ending.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // 1. Toolbar
        J((MaterialToolbar) ((ActionButtonsBinding) binding.actionButtons).toolbar);
        // Each setting below reads the ActionBar again and is skipped when it is null, so none of
        // them can throw. Together they enable an up button drawn with ic_action_close and hide
        // the title.
        androidx.appcompat.app.ActionBar supportActionBar = G();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = G();
        if (supportActionBar2 != null) {
            supportActionBar2.setHomeButtonEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar3 = G();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayShowTitleEnabled(false);
        }
        androidx.appcompat.app.ActionBar supportActionBar4 = G();
        if (supportActionBar4 != null) {
            supportActionBar4.setHomeAsUpIndicator(R.drawable.ic_action_close);
        }

        // Enable App Bar Lift
        MenuPopup binding2 = this.binding;
        // setLiftOnScroll makes the app bar raise its elevation while the content under it is
        // scrolled away from the top.
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppBarLayout) ((ActionButtonsBinding) binding2.actionButtons).appBar).setLiftOnScroll(true);

        // Configure Restore Button
        MenuPopup binding3 = this.binding;
        // The toolbar's primary button is relabelled as restore, overwriting the layout's label,
        // and receives restoreClickListener at the end of onCreate.
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) ((ActionButtonsBinding) binding3.actionButtons).btnPrimary).setText(R.string.action_restore);

        MenuPopup binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The tooltip uses action_restorePurchase, a different string resource from the visible
        // action_restore label.
        ViewUtils.setTooltipTextCompat(
                (MaterialButton) ((ActionButtonsBinding) binding4.actionButtons).btnPrimary,
                getString(R.string.action_restorePurchase));

        // Obtained once and shared by the selected-plan handler and the purchase-state dispatcher.
        ResourceHelper resourceHelper = SharedUtils.getResourceHelper(this);

        MenuPopup binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // 2. Products Logic
        Object products = ((ActionsBinding) binding5.actions).products;
        // The same four-card list goes to both the available-plans dispatcher and the
        // selected-plan handler, so both see the cards in this order. Reordering the list changes
        // which card sits at each position for both of them.
        List<OfferCardBinding> offers = CollectionsKt.listOf(
                (OfferCardBinding) ((android.support.v4.media.b_2) products).e,
                (OfferCardBinding) ((android.support.v4.media.b_2) products).g,
                (OfferCardBinding) ((android.support.v4.media.b_2) products).f,
                (OfferCardBinding) ((android.support.v4.media.b_2) products).d
        );

        // Each source below is observed with this activity as the lifecycle owner. LiveData
        // therefore delivers values only while the activity is started or resumed, delivers the
        // latest value when it becomes active, and removes the observer on destroy, so none of
        // them needs manual removal. Every observer is passed through e1_2 with 29 in the same
        // way.
        LiveData availablePlansData = (LiveData) getViewModel().availablePlans.getValue();
        ActionDispatcher availablePlansAction = new ActionDispatcher(7, this, offers);
        availablePlansData.observe(this, new e1_2(29, availablePlansAction));

        LiveData defaultPlanData = (LiveData) getViewModel().defaultPlan.getValue();
        // The PurchaseStateObserver instances differ only by the integer passed with the activity.
        // Each integer from 0 to 8 is used exactly once across the sources below.
        PurchaseStateObserver defaultPlanObserver = new PurchaseStateObserver(this, 3);
        defaultPlanData.observe(this, new e1_2(29, defaultPlanObserver));

        // This source is cast to MutableLiveData and then observed as plain LiveData.
        LiveData selectedPlanIndexData = (MutableLiveData) getViewModel().selectedPlanIndex.getValue();
        // The handler receives the resource helper and the offers list along with the activity.
        // The cast above throws ClassCastException if selectedPlanIndex yields a value that is not
        // a MutableLiveData.
        PremiumHandler selectedPlanHandler = new PremiumHandler(this, resourceHelper, offers, 3);
        selectedPlanIndexData.observe(this, new e1_2(29, selectedPlanHandler));

        // The window width class comes from the application object reached through the view model,
        // not from one of the view model's own sources.
        LiveData purchaseInfoData = AppUtils.getApplication(getViewModel()).getUiState();
        PurchaseStateObserver purchaseInfoObserver = new PurchaseStateObserver(this, 4);
        purchaseInfoData.observe(this, new e1_2(29, purchaseInfoObserver));

        LiveData purchaseStateData = (LiveData) getViewModel().purchaseState.getValue();
        ActionDispatcher purchaseStateAction = new ActionDispatcher(8, this, resourceHelper);
        // ActionDispatcher is built here with 8 and the resource helper, and above with 7 and the
        // offers list. The integer and the extra argument are what set the two instances apart.
        purchaseStateData.observe(this, new e1_2(29, purchaseStateAction));

        // Product Selection Observers
        LiveData firstProductData = (LiveData) getViewModel().firstProduct.getValue();
        PurchaseStateObserver firstProductObserver = new PurchaseStateObserver(this, 5);
        firstProductData.observe(this, new e1_2(29, firstProductObserver));

        LiveData secondProductData = (LiveData) getViewModel().secondProduct.getValue();
        PurchaseStateObserver secondProductObserver = new PurchaseStateObserver(this, 6);
        secondProductData.observe(this, new e1_2(29, secondProductObserver));

        LiveData combinedProductsData = (LiveData) getViewModel().combinedProducts.getValue();
        PurchaseStateObserver combinedProductsObserver = new PurchaseStateObserver(this, 7);
        combinedProductsData.observe(this, new e1_2(29, combinedProductsObserver));

        LiveData restoredStateData = (LiveData) getViewModel().restoredState.getValue();
        PurchaseStateObserver restoredStateObserver = new PurchaseStateObserver(this, 8);
        restoredStateData.observe(this, new e1_2(29, restoredStateObserver));

        LiveData billingStatusData = (LiveData) getViewModel().billingStatus.getValue();
        PurchaseStateObserver billingStatusObserver = new PurchaseStateObserver(this, 0);
        billingStatusData.observe(this, new e1_2(29, billingStatusObserver));

        // --- Error and Status Handling ---
        LiveData pendingPurchaseData = getViewModel().pendingPurchase;
        // pendingPurchase and pendingError are used as LiveData fields directly, not read through
        // getValue() like the sources above.
        PurchaseStateObserver pendingPurchaseObserver = new PurchaseStateObserver(this, 1);
        pendingPurchaseData.observe(this, new e1_2(29, pendingPurchaseObserver));

        LiveData pendingErrorData = getViewModel().pendingError;
        PurchaseStateObserver pendingErrorObserver = new PurchaseStateObserver(this, 2);
        pendingErrorData.observe(this, new e1_2(29, pendingErrorObserver));

        // --- Legend Image Loading ---
        File legendFile = (File) getViewModel().legendPremiumFile.getValue();
        // The legend file is read once here and not observed. A null value leaves the image as the
        // layout defines it. Uri.fromFile yields a file URI, which setImageURI decodes on the main
        // thread.
        if (legendFile != null) {
            MenuPopup binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) ((FeaturesBinding) binding6.features).image).setImageURI(Uri.fromFile(legendFile));
        }

        // --- Feature Text Update ---
        MenuPopup binding7 = this.binding;
        // The features text is replaced with the formatted string resource, whose format argument
        // here is the integer 5.
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) ((FeaturesBinding) binding7.features).text)
                .setText(getString(R.string.text_featureMultipleNotifications, 5));

        // --- Click Listeners Setup ---
        MenuPopup binding8 = this.binding;
        // action1 and action2 share one primaryClickListener instance, so both buttons' clicks
        // reach the same listener.
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) ((ActionsBinding) binding8.actions).action1).setOnClickListener(this.primaryClickListener);

        MenuPopup binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) ((ActionsBinding) binding9.actions).action2).setOnClickListener(this.primaryClickListener);

        MenuPopup binding10 = this.binding;
        // productClickListener goes on the products binding's button field. All listeners are
        // attached only after every observer has been registered.
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) ((android.support.v4.media.b_2) ((ActionsBinding) binding10.actions).products).c)
                .setOnClickListener(this.productClickListener);

        MenuPopup binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) ((ActionButtonsBinding) binding11.actionButtons).btnPrimary)
                .setOnClickListener(this.restoreClickListener);
    }

    /**
     * android.R.id.home is the up button that onCreate enables with the close icon. Selecting it
     * is consumed here by returning true, and every other item falls through to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Rejects a null item by throwing before the ID is read.
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            a().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
