/*
 * Acts as a single callback object whose caseId picks one of fourteen behaviours each time invoke
 * runs. The behaviours include keeping a navigation rail in step with a view mode, completing a
 * future from a Deferred, deriving a start or a duration from a picked date or time, filling
 * subscription offer cards and the purchase status panel, and small cleanups such as unlocking a
 * mutex or dropping a queued Runnable. invoke casts its argument to the type each case expects. It
 * then either handles it inline (cases 1, 7, 8 and 11) or forwards to applyBooleanState,
 * onDateSelected, onTimeSelected or onFailure, which switch on the same caseId a second time.
 * target and payload are set once at construction and cast per case, so the objects given must
 * match the caseId or a ClassCastException follows when invoke runs.
 */
package app.dispatch2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;

import app.assignments.ActionClickListener;
import app.binding.OfferCardBinding;
import app.billing.purchase.ProductSwitchMap;
import app.billing.purchase.PurchaseStatus;
import app.torlatix.models.Product;
import models.Purchase2;
import app.torlatix.models.Semester;
import app.semester.form.SemesterPickerViewModel;
import app.ui.ViewMode;
import app.ui.ViewModeSwitchMap;
import app.util.AppUtils;
import app.widget.AppUtilsKt;

import layouts.ActionButtonsBinding;

import kotlinx.coroutines.Deferred;

import cg.ViewHost;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.calendar.AddClassActivity;
import com.valmevel.torlatix.ui.exams.AddExamActivity;
import com.valmevel.torlatix.ui.holidays.AddHolidayActivity;
import com.valmevel.torlatix.ui.purchase.PurchaseActivity;
import com.valmevel.torlatix.ui.semesters.more.AddSemesterActivity;

import kotlin.Pair;

import hf.m_2;

import kotlinx.coroutines.sync.Mutex;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.FormatStyle;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;

import n9.u_2;

import actions.ActionsBinding;

import pl.droidsonroids.gif.GifImageView;

import q8.CrashLogger;

import app.core.SharedUtils;

import purchaseui.MenuPopup;

import com.android.billingclient.api.ProductDetails;

import functions.Predicate;

import lambda.LambdaBase;

import u7.i_2;

import app.data.ResourceHelper;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import com.valmevel.torlatix.databinding.ActivityAddHolidayBinding;

public final class ActionDispatcher
extends LambdaBase
implements Predicate {
    /**
     * Selects the branch in invoke and again in the helper it forwards to; 0 through 12 each have
     * their own branch in invoke, and any other value ends at the mutex unlock in onFailure.
     */
    public final int caseId;
    /**
     * Main object the case acts on, such as an activity, the navigation rail, a Completer, a view
     * model, a mutex or a callback; its type depends on caseId.
     */
    public final Object target;
    /**
     * Second object for the case, such as a captured start date or time, a listener, the card
     * list, a colour helper, a Runnable, a mutex owner or a date picker; some branches read it
     * only on one path, e.g. the stored start date only when a start already exists.
     */
    public final Object payload;

    /**
     * Stores the three values as given; nothing is checked here, so a wrong pairing of caseId with
     * target or payload only fails when invoke casts them.
     */
    public ActionDispatcher(int caseId, Object target, Object payload) {
        super(1);
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Reached from invoke cases 2 and 6; state must be non-null because it is unboxed. For case 2
     * target is MainActivity and payload the NavigationRailView; for any other case target is a
     * ResourceHelper and payload the AddHolidayActivity.
     */
    public final void applyBooleanState(Boolean state) {
        int caseId = this.caseId;
        Object payload = this.payload;
        Object target = this.target;
        switch (caseId) {
            case 2: {
                View panel = ((MainActivity) target).getBinding().frame;
                if (panel != null) {
                    // True hides the frame (8 is View.GONE) and false shows it (0 is
                    // View.VISIBLE); the binding field may be null, so it is checked first.
                    panel.setVisibility(!state.booleanValue() ? 0 : 8);
                }
                NavigationRailView navigation = (NavigationRailView) payload;
                // The three items take the opposite of state, so true hides them together with the
                // frame; a lookup that returns null because the menu lacks that id just skips the
                // item.
                MenuItem assignments = navigation.getMenu().findItem(R.id.action_assignments);
                if (assignments != null) {
                    assignments.setVisible(!state);
                }
                MenuItem exams = navigation.getMenu().findItem(R.id.action_exams);
                if (exams != null) {
                    exams.setVisible(!state);
                }
                MenuItem tasks = navigation.getMenu().findItem(R.id.action_tasks);
                if (tasks != null) {
                    tasks.setVisible(!state);
                }
                return;
            }
            default: {
                ResourceHelper colors = (ResourceHelper) target;
                // A true state tints the primary button with the theme's primary colour, otherwise
                // grey; wrapping it in a single-colour ColorStateList makes every button state use
                // that colour.
                int color = colors.getThemeColor(state.booleanValue() ? R.attr.colorPrimary : R.color.colorGrey);
                ActivityAddHolidayBinding binding = ((AddHolidayActivity) payload).binding;
                ((MaterialButton) ((ActionButtonsBinding) binding.actionButtons).btnPrimary)
                        .setBackgroundTintList(ColorStateList.valueOf(color));
                return;
            }
        }
    }

    /**
     * Handles cases 0, 10 and 12 and the default route from invoke; cases 0 and 10 treat a null
     * error as success, while case 12 and the default never look at error.
     */
    public final void onFailure(Throwable error) {
        int caseId = this.caseId;
        Object payload = this.payload;
        Object target = this.target;
        switch (caseId) {
            case 0:
                // Completes the future with the cancellation, the error or the deferred result
                if (error != null) {
                    if (error instanceof CancellationException) {
                        Completer completer = (Completer) target;
                        completer.setCancelled();
                    } else {
                        Completer completer = (Completer) target;
                        completer.setException(error);
                    }
                } else {
                    Completer completer = (Completer) target;
                    // getCompleted throws if the Deferred has not finished, so this branch must
                    // only run once the Deferred has completed without error.
                    Object result = ((Deferred) payload).getCompleted();
                    completer.set(result);
                }
                return;
            case 10: {
                SemesterPickerViewModel viewModel = (SemesterPickerViewModel) target;
                // The loading flag is cleared before either outcome, so the spinner state ends on
                // failure as well as on success.
                viewModel.loading.setValue(Boolean.FALSE);
                if (error == null) {
                    MutableLiveData selectedSemester = viewModel.selectedSemester;
                    // Active observers receive the semester during the first setValue; the second
                    // leaves the stored value null so observers attached later are not handed the
                    // same selection again. setValue must run on the main thread.
                    selectedSemester.setValue((Semester) payload);
                    selectedSemester.setValue(null);
                } else {
                    // The failure is printed and passed to the crash logger, and selectedSemester
                    // is left as it was.
                    error.printStackTrace();
                    CrashLogger.getInstance().recordException(error);
                }
                return;
            }
            case 12:
                ((ViewHost) target).handler.removeCallbacks((Runnable) payload);
                return;
            default:
                ((Mutex) target).unlock(payload);
                return;
        }
    }

    /**
     * Reached from invoke case 5 for the holiday form (AddHolidayActivity) and case 9 for the
     * semester form (default branch); payload is the start date the duration is measured from.
     */
    public final void onDateSelected(LocalDate date) {
        int caseId = this.caseId;
        Object payload = this.payload;
        Object target = this.target;
        switch (caseId) {
            case 5: {
                AddHolidayActivity activity = (AddHolidayActivity) target;
                // With no start yet, the picked date is taken as the end and the start is derived
                // from the stored day count: picking the 10th with 3 days stored sets the start to
                // the 7th. The day count must be non-null here or the unboxing throws.
                if (activity.getViewModel().dateLiveData.getValue() == null) {
                    MutableLiveData startDate = activity.getViewModel().dateLiveData;
                    Object duration = activity.getViewModel().daysLiveData.getValue();
                    startDate.setValue(date.minusDays(((Number) duration).longValue()));
                } else {
                    // Otherwise the picked date only changes the day count, measured from payload:
                    // from the 5th to the 8th gives 3, and a date before payload gives a negative
                    // count.
                    activity.getViewModel().daysLiveData.setValue(
                            Duration.between(((LocalDate) payload).atStartOfDay(), date.atStartOfDay()).toDays());
                }
                return;
            }
            // Same rule as case 5 for the semester form, with startDate and durationDays as the
            // stored pair.
            default: {
                AddSemesterActivity activity = (AddSemesterActivity) target;
                if (activity.getViewModel().startDate.getValue() == null) {
                    MutableLiveData startDate = activity.getViewModel().startDate;
                    Object duration = activity.getViewModel().durationDays.getValue();
                    startDate.setValue(date.minusDays(((Number) duration).longValue()));
                } else {
                    activity.getViewModel().durationDays.setValue(
                            Duration.between(((LocalDate) payload).atStartOfDay(), date.atStartOfDay()).toDays());
                }
                return;
            }
        }
    }

    /**
     * Reached from invoke case 3 for the class form (AddClassActivity) and case 4 for the exam
     * form (AddExamActivity, default branch); payload is the start time, read only when a start
     * time already exists.
     */
    public final void onTimeSelected(LocalTime time) {
        int caseId = this.caseId;
        Object payload = this.payload;
        Object target = this.target;
        switch (caseId) {
            case 3: {
                AddClassActivity activity = (AddClassActivity) target;
                if (activity.getViewModel().startTime.getValue() == null) {
                    MutableLiveData startTime = activity.getViewModel().startTime;
                    Object duration = activity.getViewModel().durationMinutes.getValue();
                    // With no start time the picked time is the end: 90 stored minutes before
                    // 10:30 sets 09:00. LocalTime wraps at midnight, so 60 minutes before 00:30
                    // gives 23:30.
                    startTime.setValue(time.minusMinutes(((Number) duration).longValue()));
                } else {
                    // With a start already set, only the duration is recomputed: from 09:00 to
                    // 10:30 gives 90 minutes, and an end earlier than payload yields a negative
                    // value because LocalTime carries no date to roll over.
                    activity.getViewModel().durationMinutes.setValue(Duration.between((LocalTime) payload, time).toMinutes());
                }
                return;
            }
            default: {
                // Same pattern for the exam form, using startTimeData and durationData.
                AddExamActivity activity = (AddExamActivity) target;
                if (activity.getViewModel().startTimeData.getValue() == null) {
                    MutableLiveData startTime = activity.getViewModel().startTimeData;
                    Object duration = activity.getViewModel().durationData.getValue();
                    startTime.setValue(time.minusMinutes(((Number) duration).longValue()));
                } else {
                    activity.getViewModel().durationData.setValue(Duration.between((LocalTime) payload, time).toMinutes());
                }
                return;
            }
        }
    }

    /**
     * Takes one argument whose type depends on caseId: a Throwable or null for 0, 10, 12 and the
     * default, ViewMode for 1, Boolean for 2 and 6, LocalTime for 3 and 4, LocalDate for 5 and 9,
     * a list of Product for 7 and PurchaseStatus for 8; case 11 ignores it.
     */
    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int caseId = this.caseId;
        Object payload = this.payload;
        Object target = this.target;
        switch (caseId) {
            case 0:
                this.onFailure((Throwable) value);
                return unit;
            case 1: {
                ViewMode mode = (ViewMode) value;
                int itemId;
                // A null mode maps to -1 and leaves the rail unchanged. The switch map turns each
                // ViewMode ordinal into 1 to 6, and an ordinal it does not list reads as 0 and
                // throws NoWhenBranchMatchedException.
                switch (mode != null ? ViewModeSwitchMap.$SwitchMap$app$ui$ViewMode[mode.ordinal()] : -1) {
                    case -1:
                        return unit;
                    case 1:
                        itemId = R.id.action_agenda;
                        break;
                    case 2:
                        itemId = R.id.action_timetable;
                        break;
                    case 3:
                        itemId = R.id.action_assignments;
                        break;
                    case 4:
                        itemId = R.id.action_exams;
                        break;
                    case 5:
                        itemId = R.id.action_tasks;
                        break;
                    case 6:
                        itemId = R.id.action_menu;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                NavigationRailView navigation = (NavigationRailView) target;
                i_2 listener = (i_2) payload;
                // Selects the item without notifying the listener
                if (navigation.getSelectedItemId() != itemId) {
                    // Detaching first keeps setSelectedItemId from passing this programmatic
                    // change to the listener. Afterwards the listener in payload is attached,
                    // replacing whatever was set before; when the item is already selected nothing
                    // is touched.
                    navigation.setOnItemSelectedListener(null);
                    navigation.setSelectedItemId(itemId);
                    navigation.setOnItemSelectedListener(listener);
                }
                return unit;
            }
            case 2:
                this.applyBooleanState((Boolean) value);
                return unit;
            case 3:
                this.onTimeSelected((LocalTime) value);
                return unit;
            case 4:
                this.onTimeSelected((LocalTime) value);
                return unit;
            case 5:
                this.onDateSelected((LocalDate) value);
                return unit;
            case 6:
                this.applyBooleanState((Boolean) value);
                return unit;
            case 7: {
                // plans lists the products to show, details is the billing product list from the
                // view model used for period labels and the yearly saving, and payload holds the
                // OfferCardBinding list.
                List plans = (List) value;
                PurchaseActivity activity = (PurchaseActivity) target;
                Object productDetails = activity.getViewModel().getProductDetails().getValue();
                List details = (List) productDetails;
                List cards = (List) payload;
                Iterable cardItems = (Iterable) cards;
                // Every card is hidden first, so cards that get no plan in the loop below stay
                // hidden.
                for (OfferCardBinding card : (Iterable<OfferCardBinding>) cardItems) {
                    View root = card.card;
                    root.setVisibility(8);
                }
                // Each Pair from m_2.N0 is read as a card first and its plan second.
                for (Pair pair : (ArrayList<Pair>) m_2.N0(cardItems, (Iterable) plans)) {
                    OfferCardBinding card = (OfferCardBinding) pair.getFirst();
                    Product plan = (Product) pair.getSecond();
                    String periodLabel = AppUtilsKt.getPeriodLabel(plan, activity, details);
                    // Discount of the yearly plan compared to twelve monthly payments
                    Number saving = null;
                    // Only the yearly plan can get a saving; a missing monthly or yearly offer, or
                    // a missing paid phase, leaves saving null and the offer line hidden.
                    if (plan == Product.YEARLY) {
                        Collection detailItems = (Collection) details;
                        ProductDetails.SubscriptionOfferDetails monthlyPlan = AppUtilsKt.findMonthlyProduct(detailItems);
                        if (monthlyPlan != null) {
                            ProductDetails.PricingPhase monthlyPhase = AppUtilsKt.getLastPaidPhase(monthlyPlan);
                            if (monthlyPhase != null) {
                                ProductDetails.SubscriptionOfferDetails yearlyPlan = AppUtilsKt.findYearlyProduct(detailItems);
                                if (yearlyPlan != null) {
                                    ProductDetails.PricingPhase yearlyPhase = AppUtilsKt.getLastPaidPhase(yearlyPlan);
                                    if (yearlyPhase != null) {
                                        // Prices are in micros: a monthly 4990000 times 12 gives
                                        // 59880000 for twelve months, compared against a yearly
                                        // 39990000.
                                        BigDecimal monthlyPrice = BigDecimal.valueOf(monthlyPhase.getPriceAmountMicros());
                                        BigDecimal twelveMonthsPrice = monthlyPrice.multiply(new BigDecimal(12));
                                        BigDecimal yearlyPrice = BigDecimal.valueOf(yearlyPhase.getPriceAmountMicros());
                                        BigDecimal zero = BigDecimal.ZERO;
                                        // Both totals must be positive, which also keeps the
                                        // division below from dividing by zero.
                                        if (twelveMonthsPrice.compareTo(zero) > 0 && yearlyPrice.compareTo(zero) > 0) {
                                            BigDecimal one = BigDecimal.ONE;
                                            // The ratio keeps two decimal places: 39990000 /
                                            // 59880000 is 0.6678, rounded half-up to 0.67, so the
                                            // discount is 0.33.
                                            BigDecimal ratio = yearlyPrice.divide(twelveMonthsPrice, 2, RoundingMode.HALF_UP);
                                            BigDecimal discount = one.subtract(ratio);
                                            // A yearly price at or above twelve monthly payments
                                            // gives a zero or negative discount and therefore no
                                            // saving.
                                            if (discount.compareTo(zero) > 0) {
                                                saving = discount.doubleValue();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String savingText;
                    if (saving != null) {
                        double savingValue = saving.doubleValue();
                        // The default locale's percent formatter turns 0.33 into text such as 33%.
                        savingText = NumberFormat.getPercentInstance().format(savingValue);
                    } else {
                        savingText = null;
                    }
                    View cardRoot = card.card;
                    cardRoot.setVisibility(0);
                    int titleRes;
                    // Titles and icons are picked by Product ordinal, assuming 0 to 3 are monthly,
                    // yearly, college and lifetime; reordering the enum changes the labels, and
                    // any further ordinal throws NoWhenBranchMatchedException.
                    switch (plan.ordinal()) {
                        case 0:
                            titleRes = R.string.title_planMonthly;
                            break;
                        case 1:
                            titleRes = R.string.title_planYearly;
                            break;
                        case 2:
                            titleRes = R.string.title_planCollege;
                            break;
                        case 3:
                            titleRes = R.string.title_planLifetime;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    card.title.setText(titleRes);
                    card.subtitle.setText(periodLabel);
                    GifImageView emoji = card.emoji;
                    // Icon setup runs inside the try, so any failure there goes to the handler
                    // below and the card still receives its offer text and click listener.
                    try {
                        int iconRes;
                        switch (plan.ordinal()) {
                            case 0:
                                iconRes = R.drawable.ic_plan_monthly;
                                break;
                            case 1:
                                iconRes = R.drawable.ic_plan_yearly;
                                break;
                            case 2:
                                iconRes = R.drawable.ic_plan_college;
                                break;
                            case 3:
                                iconRes = R.drawable.ic_plan_lifetime;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        emoji.setImageResource(iconRes);
                        Context context = emoji.getContext();
                        // The bundled icon is tinted with the theme's primary colour.
                        emoji.setColorFilter(SharedUtils.getResourceHelper(context).getThemeColor(R.attr.colorPrimary));
                        Context imageContext = emoji.getContext();
                        File imageFile = AppUtilsKt.getPlanImageFile(plan, imageContext);
                        // A downloaded image replaces the bundled icon
                        if (imageFile.exists()) {
                            // Clearing the filter keeps the primary-colour tint off the downloaded
                            // image.
                            emoji.setImageURI(Uri.fromFile(imageFile));
                            emoji.clearColorFilter();
                        }
                    } catch (Exception e) {
                        com.google.android.material.datepicker.i_2.r(e, e);
                    }
                    MaterialTextView offer = card.offer;
                    // The saving line shows only when savingText exists; otherwise it is hidden
                    // and its text cleared.
                    offer.setVisibility(savingText != null ? 0 : 8);
                    offer.setText(savingText != null ? activity.getString(R.string.text_saveMoney, savingText) : null);
                    // Each card gets its own listener, built from the activity, the full card
                    // list, this card and the value 10.
                    ActionClickListener clickListener = new ActionClickListener(activity, cards, card, 10);
                    card.card.setOnClickListener(clickListener);
                }
                return unit;
            }
            case 8: {
                // Reached from invoke case 8 with payload a ResourceHelper for icon tints. The
                // screen is first reset to the status panel with its icon shown and the spinner
                // hidden, and the switch then adjusts from there.
                PurchaseStatus status = (PurchaseStatus) value;
                PurchaseActivity activity = (PurchaseActivity) target;
                View productsRoot = ((android.support.v4.media.b_2) ((ActionsBinding) activity.binding.content).productsPanel).c();
                productsRoot.setVisibility(8);
                View statusRoot = (NestedScrollView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).root;
                statusRoot.setVisibility(0);
                View progressBar = (CircularProgressIndicator) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).progressBar;
                progressBar.setVisibility(8);
                View imgIcon = (ImageView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).imgIcon;
                imgIcon.setVisibility(0);
                // A null status gives -1 and a status the map does not list gives 0; both reach
                // the default and keep the reset layout with whatever icon and text the panel last
                // held.
                switch (status != null ? ProductSwitchMap.CASES[status.ordinal()] : -1) {
                    // Mapped value 1 brings back the product panel with its scrolling list; value
                    // 2 shows the same panel with the default-product text instead of the list.
                    case 1: {
                        View panelRoot = ((android.support.v4.media.b_2) ((ActionsBinding) activity.binding.content).productsPanel).c();
                        panelRoot.setVisibility(0);
                        View messageRoot = (NestedScrollView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).root;
                        messageRoot.setVisibility(8);
                        View scrollProducts = (NestedScrollView) ((android.support.v4.media.b_2) ((ActionsBinding) activity.binding.content).productsPanel).h;
                        scrollProducts.setVisibility(0);
                        View txtDefaultProduct = (MaterialTextView) ((android.support.v4.media.b_2) ((ActionsBinding) activity.binding.content).productsPanel).i;
                        txtDefaultProduct.setVisibility(8);
                        break;
                    }
                    case 2: {
                        View panelRoot = ((android.support.v4.media.b_2) ((ActionsBinding) activity.binding.content).productsPanel).c();
                        panelRoot.setVisibility(0);
                        View messageRoot = (NestedScrollView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).root;
                        messageRoot.setVisibility(8);
                        View scrollProducts = (NestedScrollView) ((android.support.v4.media.b_2) ((ActionsBinding) activity.binding.content).productsPanel).h;
                        scrollProducts.setVisibility(8);
                        View txtDefaultProduct = (MaterialTextView) ((android.support.v4.media.b_2) ((ActionsBinding) activity.binding.content).productsPanel).i;
                        txtDefaultProduct.setVisibility(0);
                        break;
                    }
                    // Values 3 and 4 keep the status panel and fill it with a no-products or a
                    // no-connection icon, title and message.
                    case 3: {
                        ((ImageView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).imgIcon)
                                .setImageResource(R.drawable.ic_purchase_error);
                        ((ImageView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).imgIcon)
                                .setColorFilter(((ResourceHelper) payload).getThemeColor(R.color.colorAmber));
                        ((MaterialTextView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).content)
                                .setText(R.string.title_noProducts);
                        ((MaterialTextView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).txtMessage)
                                .setText(activity.getString(R.string.msg_noProducts, "Google Play", "Google"));
                        break;
                    }
                    case 4: {
                        ((ImageView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).imgIcon)
                                .setImageResource(R.drawable.ic_no_connection);
                        ((ImageView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).imgIcon)
                                .setColorFilter(((ResourceHelper) payload).getThemeColor(R.color.colorGrey));
                        ((MaterialTextView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).content)
                                .setText(R.string.title_noConnection);
                        ((MaterialTextView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).txtMessage)
                                .setText(R.string.msg_noConnection);
                        break;
                    }
                    // Value 5 replaces the icon with the progress indicator while loading.
                    case 5: {
                        View icon = (ImageView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).imgIcon;
                        icon.setVisibility(8);
                        View progress = (CircularProgressIndicator) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).progressBar;
                        progress.setVisibility(0);
                        ((MaterialTextView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).content)
                                .setText(R.string.title_loading);
                        ((MaterialTextView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).txtMessage)
                                .setText(R.string.msg_loading);
                        break;
                    }
                    // Values 6 to 9 are the active purchase states; they share one icon and title,
                    // and their message is built from the purchase's expiry date and the exact
                    // status.
                    case 6:
                    case 7:
                    case 8:
                    case 9: {
                        ((ImageView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).imgIcon)
                                .setImageResource(R.drawable.ic_premium);
                        ((ImageView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).imgIcon)
                                .setColorFilter(((ResourceHelper) payload).getThemeColor(R.color.colorPremium));
                        ((MaterialTextView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).content)
                                .setText(R.string.title_thanksForSupport);
                        Purchase2 purchase = (Purchase2) activity.getViewModel().getPurchaseInfo().getValue();
                        LocalDateTime expiryDate;
                        LocalDate expiryDay;
                        String expiryText;
                        // With no purchase info or no expiry date the text stays null, and the
                        // message below uses the forever sentence instead of an end date.
                        if (purchase != null && (expiryDate = purchase.expiryDate) != null
                                && (expiryDay = expiryDate.toLocalDate()) != null) {
                            expiryText = AppUtils.formatDateStyled(expiryDay, FormatStyle.MEDIUM);
                        } else {
                            expiryText = null;
                        }
                        // These flags choose the message parts; status equals one enum value, so
                        // at most one of them is true.
                        boolean anonymous = status == PurchaseStatus.PURCHASE_ACTIVE_ANONYMOUS;
                        boolean leaving = status == PurchaseStatus.PURCHASE_ACTIVE_LEAVING;
                        boolean unmanaged = status == PurchaseStatus.PURCHASE_ACTIVE_UNMANAGED;
                        String greeting = activity.getString(leaving ? R.string.text_sorryForLeave
                                : R.string.text_thrilledToHaveYou);
                        // The greeting, a space and either the until-date or the forever sentence
                        // are passed to u_2.h to form premiumText.
                        String premiumText = u_2.h(greeting, " ",
                                expiryText != null ? activity.getString(R.string.text_premiumUntil, expiryText)
                                : activity.getString(R.string.text_premiumForever));
                        String message;
                        // Managed purchases add the improving sentence followed by a request for a
                        // reason when leaving, or the excited sentence otherwise; an anonymous
                        // purchase also gets the sign-in advice. Unmanaged purchases get only the
                        // unmanaged note after premiumText.
                        if (!unmanaged) {
                            message = u_2.h(u_2.h(premiumText, "\n\n",
                                    activity.getString(R.string.text_constantlyImproving)), " ",
                                    activity.getString(leaving ? R.string.text_tellUsReason
                                    : R.string.text_excitedToExplore));
                            if (!leaving && anonymous) {
                                message = u_2.h(message, "\n\n", activity.getString(R.string.text_signInRecommended));
                            }
                        } else {
                            message = u_2.h(premiumText, "\n\n", activity.getString(R.string.text_purchaseUnmanaged));
                        }
                        // Every active state ends with the enjoy-the-app sentence after a blank
                        // line.
                        String fullMessage = u_2.h(message, "\n\n", activity.getString(R.string.text_enjoyApp));
                        ((MaterialTextView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).txtMessage)
                                .setText(fullMessage);
                        break;
                    }
                    // Value 10 is the paused state, with the store name passed into the message.
                    case 10: {
                        ((ImageView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).imgIcon)
                                .setImageResource(R.drawable.ic_purchase_pause);
                        ((ImageView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).imgIcon)
                                .setColorFilter(((ResourceHelper) payload).getThemeColor(R.color.colorCharcoal));
                        ((MaterialTextView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).content)
                                .setText(R.string.title_purchasePaused);
                        ((MaterialTextView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).txtMessage)
                                .setText(activity.getString(R.string.msg_purchasePaused, "Google Play"));
                        break;
                    }
                    // Value 11, the grace period, formats the expiry date as the active states do
                    // and passes it into the message; the text is null when no expiry is known.
                    case 11: {
                        Purchase2 purchase = (Purchase2) activity.getViewModel().getPurchaseInfo().getValue();
                        LocalDateTime expiryDate;
                        LocalDate expiryDay;
                        String expiryText;
                        if (purchase != null && (expiryDate = purchase.expiryDate) != null
                                && (expiryDay = expiryDate.toLocalDate()) != null) {
                            expiryText = AppUtils.formatDateStyled(expiryDay, FormatStyle.MEDIUM);
                        } else {
                            expiryText = null;
                        }
                        ((ImageView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).imgIcon)
                                .setImageResource(R.drawable.ic_purchase_in_grace);
                        ((ImageView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).imgIcon)
                                .setColorFilter(((ResourceHelper) payload).getThemeColor(R.color.colorOrange));
                        ((MaterialTextView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).content)
                                .setText(R.string.title_purchaseInGrace);
                        ((MaterialTextView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).txtMessage)
                                .setText(activity.getString(R.string.msg_purchaseInGrace, expiryText));
                        break;
                    }
                    // Value 12 shows the on-hold icon in red with its title and message.
                    case 12: {
                        ((ImageView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).imgIcon)
                                .setImageResource(R.drawable.ic_purchase_on_hold);
                        ((ImageView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).imgIcon)
                                .setColorFilter(((ResourceHelper) payload).getThemeColor(R.color.colorRed));
                        ((MaterialTextView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).content)
                                .setText(R.string.title_purchaseOnHold);
                        ((MaterialTextView) ((MenuPopup) ((ActionsBinding) activity.binding.content).statusPanel).txtMessage)
                                .setText(R.string.msg_purchaseOnHold);
                        break;
                    }
                    // Other mapped values change nothing beyond the reset done before the switch.
                    default:
                        break;
                }
                return unit;
            }
            case 9:
                this.onDateSelected((LocalDate) value);
                return unit;
            case 10:
                this.onFailure((Throwable) value);
                return unit;
            case 11: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) target;
                // A null selection falls back to 0 milliseconds, the epoch instant. The picker's
                // selection is the picked day's midnight in UTC, so the date is read in UTC before
                // it is passed to the callback held in target.
                Number selection = (Number) ((MaterialDatePicker) payload).getSelection();
                LocalDate date = Instant.ofEpochMilli(new Date((selection == null
                        ? Long.valueOf(0L) : selection).longValue()).getTime()).atZone(ZoneId.of("UTC"))
                        .toLocalDate();
                callback.invoke(date);
                return unit;
            }
            // Case 12 and every caseId without its own branch both go to onFailure, which removes
            // the Runnable for 12 and unlocks the mutex otherwise; value must be a Throwable or
            // null for the cast to succeed.
            case 12:
                this.onFailure((Throwable) value);
                return unit;
            default:
                this.onFailure((Throwable) value);
                return unit;
        }
    }
}
