/*
 * Packs several unrelated one-argument callbacks into one class: kind chooses the behaviour, and
 * each kind reads its three captured objects as different types. invoke passes its argument as a
 * Throwable to _handleCancellation for kinds 0, 1 and 4 and for any kind other than 2 and 3, and
 * it returns Unit in every case. Kind 0 closes an actor's segmented channel with the cause, runs
 * its close handler once and drains leftover elements to a callback. Kind 1 detaches a pre-draw
 * listener, and kind 4 and the default report an undelivered element. Kinds 2 and 3 update premium
 * screens: the drawer's premium item and the highlighted offer card with its action button.
 */
package app.lambdas;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import actors.MessageActor;

import app.torlatix.models.Product;
import models.Purchase2;

import asyncsupport.SegmentWaiter;

import app.widget.AppUtilsKt;

import channels.ChannelConstants;
import channels.ChannelQueue;
import channels.ChannelResults;
import channels.ChannelSegment;
import channels.ClosedResult;
import channels.FailedResult;
import channels.SegmentedChannel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.purchase.PurchaseActivity;
import com.valmevel.torlatix.ui.views.DrawerItem;

import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;
import functions.Predicate;

import helpers.ArrayHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.FormatStyle;

import java.util.List;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.UndeliveredElementException;

import markers.Marker;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import purchaseui.MenuPopup;

import app.ui.PlannerViewModel;

import sizing.PreDrawSizeListener;
import sizing.ViewSizeSource;

import app.data.ResourceHelper;

import kotlin.jvm.internal.TypeIntrinsics;

import utils.AppUtils;

import app.binding.DrawerBinding;
import app.binding.OfferCardBinding;

import actions.ActionsBinding;

public final class PremiumHandler extends Lambda
        implements Predicate {

    /**
     * Selects the branch in both invoke and _handleCancellation; target, owner and extra are cast
     * to a different type in each branch, so a kind that does not match the captured objects fails
     * with ClassCastException when called.
     */
    public final int kind;
    public final Object target;
    public final Object owner;
    public final Object extra;

    /**
     * Arity 1 is passed to Lambda because invoke takes exactly one argument.
     */
    public PremiumHandler(Object target, Object owner, Object extra, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.owner  = owner;
        this.extra  = extra;
    }

    /**
     * Kind 1 ignores the cause. Kinds 2 and 3 never reach this method from invoke.
     */
    public final void _handleCancellation(Throwable cause) {
        switch (kind) {
            case 0: {
                ((kotlin.jvm.functions.Function1) target).invoke(cause);
                // target is told about the cause before owner's queue is closed. The queue is cast
                // to SegmentedChannel because its atomic fields are read and updated directly
                // below.
                MessageActor actor = (MessageActor) owner;
                SegmentedChannel channel = (SegmentedChannel) (ChannelQueue) actor.queue;
                Marker noCloseCause = ChannelConstants.NO_CLOSE_CAUSE;

                // store the close cause unless another one is already set
                boolean closedNow;
                // A failed compareAndSet is retried only while the field still holds
                // NO_CLOSE_CAUSE. Once another caller's cause is stored, closedNow is false, so
                // this call neither overwrites that cause nor runs the close handler.
                while (true) {
                    AtomicReferenceFieldUpdater closeCause = SegmentedChannel.CLOSE_CAUSE;
                    if (closeCause.compareAndSet(channel, noCloseCause, cause)) {
                        closedNow = true;
                        break;
                    }
                    if (closeCause.get(channel) != noCloseCause) {
                        closedNow = false;
                        break;
                    }
                }

                // move the state bits in the top four bits of the counter to closed
                AtomicLongFieldUpdater status;
                long current;
                long counter;
                int newState;
                do {
                    status = SegmentedChannel.SENDERS_AND_STATUS;
                    current = status.get(channel);
                    // The top four bits hold the state and the low 60 bits the sender counter.
                    // State 0 becomes 2 and state 1 becomes 3, and the counter is kept; e.g. (1L
                    // << 60) + 5 becomes (3L << 60) + 5. Any other state leaves the word as it is
                    // and exits the loop, and a lost compareAndSet rereads and retries.
                    int state = (int) (current >> 60);
                    if (state != 0) {
                        if (state != 1) {
                            break;
                        }
                        counter = current & 0xfffffffffffffffL;
                        newState = 3;
                    } else {
                        counter = current & 0xfffffffffffffffL;
                        newState = 2;
                    }
                } while (!status.compareAndSet(channel, current, ((long) newState << 60) + counter));
                // Runs after the status update whether or not this call stored the cause.
                channel.afterClose();

                // run the registered close handler once
                if (closedNow) {
                    invokeHandler:
                    while (true) {
                        // A null handler is replaced by CLOSE_HANDLER_CLOSED and nothing is
                        // invoked. A registered handler is swapped for CLOSE_HANDLER_INVOKED
                        // before it runs, so only the caller whose swap succeeds invokes it, with
                        // the stored close cause.
                        AtomicReferenceFieldUpdater closeHandler = SegmentedChannel.CLOSE_HANDLER;
                        Object handler = closeHandler.get(channel);
                        Marker next = handler == null
                                ? ChannelConstants.CLOSE_HANDLER_CLOSED
                                : ChannelConstants.CLOSE_HANDLER_INVOKED;
                        // The inner loop retries the swap while the field still holds the value
                        // read. If the field changed, the outer loop reads the new handler and
                        // picks the marker again.
                        do {
                            if (closeHandler.compareAndSet(channel, handler, next)) {
                                if (handler == null) {
                                    break invokeHandler;
                                }
                                TypeIntrinsics.beforeCheckcastToFunctionOfArity(handler, 1);
                                ((kotlin.jvm.functions.Function1) handler).invoke((Throwable) SegmentedChannel.CLOSE_CAUSE.get(channel));
                                break invokeHandler;
                            }
                        } while (closeHandler.get(channel) == handler);
                    }
                }

                // hand every element still queued to the undelivered callback
                Unit delivered;
                // Each pass makes one non-suspending receive attempt. A FailedResult, mapped to
                // null, ends the loop; any other result is passed to extra with the cause, and
                // another attempt follows.
                do {
                    SegmentedChannel queue = (SegmentedChannel) (ChannelQueue) actor.queue;
                    AtomicLongFieldUpdater receivers = SegmentedChannel.RECEIVERS;
                    long receiverCount = receivers.get(queue);
                    long senderState = SegmentedChannel.SENDERS_AND_STATUS.get(queue);
                    Object element;
                    tryReceive: {
                        // A closed queue yields a ClosedResult that carries the stored cause
                        // instead of an element.
                        if (queue.isClosed(senderState, true)) {
                            Throwable closeCause = (Throwable) SegmentedChannel.CLOSE_CAUSE.get(queue);
                            element = new ClosedResult(closeCause);
                        } else {
                            FailedResult failed = ChannelResults.FAILURE;
                            // Elements can remain only while the receivers counter is below the
                            // sender counter in the low 60 bits. E.g. 7 received and 9 sent leaves
                            // two cells to try, while equal counts report failure at once.
                            if (receiverCount < (senderState & 0xfffffffffffffffL)) {
                                Marker waiter = ChannelConstants.NO_WAITER;
                                ChannelSegment segment = (ChannelSegment) SegmentedChannel.RECEIVE_SEGMENT.get(queue);
                                while (!queue.isClosed(SegmentedChannel.SENDERS_AND_STATUS.get(queue), true)) {
                                    // getAndIncrement claims each index for exactly one receiver.
                                    // With a segment size of 32, index 70 would map to segment 2,
                                    // cell 6.
                                    long index = receivers.getAndIncrement(queue);
                                    long segmentSize = ChannelConstants.SEGMENT_SIZE;
                                    long segmentId = index / segmentSize;
                                    int cell = (int) (index % segmentSize);
                                    ChannelSegment found;
                                    if (segment.id != segmentId) {
                                        // When findSegment returns null, the loop claims a further
                                        // index instead of reading this one.
                                        found = queue.findSegment(segmentId, segment);
                                        if (found == null) {
                                            continue;
                                        }
                                    } else {
                                        found = segment;
                                    }
                                    // NO_WAITER is passed as the waiter, so the cell can be taken
                                    // but this call never parks on it.
                                    element = queue.updateCellReceive(found, cell, index, waiter);
                                    // SUSPEND means the cell held nothing yet. The cell is marked
                                    // processed, its slot is cleaned, and the attempt reports
                                    // failure, which ends the draining loop.
                                    if (element == ChannelConstants.SUSPEND) {
                                        SegmentWaiter segmentWaiter;
                                        if ((Object) waiter instanceof SegmentWaiter) {
                                            segmentWaiter = (SegmentWaiter) (Object) waiter;
                                        } else {
                                            segmentWaiter = null;
                                        }
                                        if (segmentWaiter != null) {
                                            segmentWaiter.attach(found, cell);
                                        }
                                        queue.onCellProcessed(index);
                                        found.onSlotCleaned();
                                        element = failed;
                                        break tryReceive;
                                    }
                                    // FAILED means this cell gave no element, and the loop moves
                                    // to the next index; any other value is the received element.
                                    // SUSPEND_AGAIN cannot be handled without a waiter and raises
                                    // IllegalStateException.
                                    if (element != ChannelConstants.FAILED) {
                                        if (element == ChannelConstants.SUSPEND_AGAIN) {
                                            throw new IllegalStateException("unexpected".toString());
                                        }
                                        found.cleanPrev();
                                        break tryReceive;
                                    }
                                    // Earlier segments are released only for indices below
                                    // bufferEnd.
                                    if (index < queue.bufferEnd()) {
                                        found.cleanPrev();
                                    }
                                    segment = found;
                                }
                                // Reached only when the queue closed while the loop was retrying,
                                // so the attempt becomes a ClosedResult.
                                Throwable closeCause = (Throwable) SegmentedChannel.CLOSE_CAUSE.get(queue);
                                element = new ClosedResult(closeCause);
                            } else {
                                element = failed;
                            }
                        }
                    }
                    if (element instanceof FailedResult) {
                        element = null;
                    }
                    if (element == null) {
                        delivered = null;
                    } else {
                        ((kotlin.jvm.functions.Function2) extra).invoke(element, cause);
                        delivered = Unit.INSTANCE;
                    }
                } while (delivered != null);
                break;
            }

            case 1: {
                ViewSizeSource sizeSource =
                        (ViewSizeSource)       target;
                ViewTreeObserver observer =
                        (ViewTreeObserver)     owner;
                PreDrawSizeListener globalLayoutListener =
                        (PreDrawSizeListener)  extra;

                // A ViewTreeObserver that is no longer alive throws when it is changed, so removal
                // falls back to the observer now attached to the measured view. Either way the
                // listener stops getting pre-draw callbacks.
                if (observer.isAlive()) observer.removeOnPreDrawListener(globalLayoutListener);
                else sizeSource.view.getViewTreeObserver().removeOnPreDrawListener(globalLayoutListener);
                break;
            }

            case 4: {
                // target is the element, and NO_RECEIVE_RESULT means nothing was received, so no
                // callback runs. Otherwise the channel's onUndelivered handler gets the element,
                // and any exception it produces is reported to the coroutine context in extra
                // instead of being thrown.
                if (target != ChannelConstants.NO_RECEIVE_RESULT) {
                    kotlin.jvm.functions.Function1 onUndelivered = ((SegmentedChannel) owner).onUndelivered;
                    com.google.android.material.datepicker.i_2.s(extra);
                    UndeliveredElementException undeliveredException =
                            AppUtils.callUndeliveredHandler(onUndelivered, target, null);
                    if (undeliveredException != null) {
                        CoroutineExceptionHandlerKt.handleCoroutineException((CoroutineContext) extra, undeliveredException);
                    }
                }
                break;
            }

            default:
            {
                // Here target is the handler, owner is the element and extra is the context. A
                // non-null exception returned by callUndeliveredHandler is reported, not rethrown.
                kotlin.jvm.functions.Function1 callerContext =
                        (kotlin.jvm.functions.Function1) target;
                CoroutineContext context =
                        (CoroutineContext) extra;

                UndeliveredElementException onUndeliveredElement =
                        AppUtils.callUndeliveredHandler(callerContext, owner, null);
                if (onUndeliveredElement != null) {
                    CoroutineExceptionHandlerKt.handleCoroutineException(context, onUndeliveredElement);
                }
                break;
            }
        }
    }
    /**
     * Returns Unit in every branch, including the early return in kind 2.
     */
    @Override
    public final Object invoke(Object p) {
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                _handleCancellation((Throwable) p);
                break;
            }

            case 1: {
                _handleCancellation((Throwable) p);
                break;
            }

            case 2: {
                // Unboxing means a null argument throws NullPointerException.
                Boolean isPremium = (Boolean) p;
                if (isPremium) {
                    DrawerBinding binding = (DrawerBinding) target;
                    binding.goPremiumItem.setText(R.string.title_premiumMember);
                    PlannerViewModel viewModel = (PlannerViewModel) owner;
                    // The purchase is the value of a LiveData that is itself the value of the
                    // billing model's purchase LiveData. A lifetime product id sets the permanent
                    // hint and returns before any expiry date is read.
                    Purchase2 product = (Purchase2) ((androidx.lifecycle.LiveData) AppUtils.getBillingModel(viewModel).purchase.getValue()).getValue();
                    DrawerItem goPremiumItem = binding.goPremiumItem;
                    if (product != null) {
                        String[] lifetimeSkus = AppUtilsKt.getLifetimeSkus();
                        if (ArrayHelpers.contains(product.productId, lifetimeSkus)) {
                            goPremiumItem.setHint(R.string.text_premiumForever);
                            return result;
                        }
                    }
                    // For purchases that are not lifetime, the same value is read again. An expiry
                    // date is shown in MEDIUM style inside text_premiumUntil, taken from the
                    // fragment in extra; a missing purchase or expiry clears the hint.
                    Purchase2 purchase = (Purchase2) ((androidx.lifecycle.LiveData) AppUtils.getBillingModel(viewModel).purchase.getValue()).getValue();
                    LocalDateTime expiryDate = purchase != null ? purchase.expiryDate : null;
                    if (expiryDate == null) {
                        goPremiumItem.setHint(null);
                    } else {
                        LocalDate localDate = expiryDate.toLocalDate();
                        String date = AppUtils.formatDateStyled(localDate, FormatStyle.MEDIUM);
                        goPremiumItem.setHint(((androidx.fragment.app.Fragment) extra).getString(R.string.text_premiumUntil, date));
                    }
                } else {
                    // Users who are not premium get the go-premium title and hint, replacing any
                    // earlier premium text.
                    DrawerBinding binding = (DrawerBinding) target;
                    binding.goPremiumItem.setText(R.string.title_goPremium);
                    binding.goPremiumItem.setHint(R.string.hint_goPremium);
                }
                break;
            }

            case 3: {
                // p is the position of the card to highlight in the list held by extra. An index
                // outside that list makes cards.get throw IndexOutOfBoundsException.
                Integer index = (Integer) p;
                PurchaseActivity activity = (PurchaseActivity) target;
                int flag = PurchaseActivity.STABLE;
                Product current = activity.getViewModel().getSelectedPlan();
                // Without a selected plan, no card or button changes.
                if (current == null) {
                    break;
                }
                ResourceHelper themeHelper = (ResourceHelper) owner;
                int selectedColor = themeHelper.getThemeColor(R.attr.colorSecondary);
                int strokeColor;
                // The stroke for unselected cards is grey adjusted for the night-mode setting, and
                // its alpha is kept.
                if ((themeHelper.context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    // darken grey by 60 % in night mode
                    int disable = themeHelper.getThemeColor(R.color.colorGrey);
                    // Each channel keeps 40 % of its value, truncated; e.g. 200 becomes 200 - 120
                    // = 80.
                    float red = Color.red(disable);
                    float darkRed = red - red * 0.6F;
                    int redPart = (int) (darkRed < 0.0F ? 0.0F : darkRed);
                    float green = Color.green(disable);
                    float darkGreen = green - green * 0.6F;
                    int greenPart = (int) (darkGreen < 0.0F ? 0.0F : darkGreen);
                    float blue = Color.blue(disable);
                    float darkBlue = blue - 0.6F * blue;
                    int bluePart = (int) (!(darkBlue < 0.0F) ? darkBlue : 0.0F);
                    strokeColor = Color.argb(Color.alpha(disable), redPart, greenPart, bluePart);

                } else {
                    // lighten grey by 50 % in day mode
                    int disable_2 = themeHelper.getThemeColor(R.color.colorGrey);
                    float red = Color.red(disable_2);
                    // Each channel grows by half and is clamped at 255; e.g. 100 becomes 150, and
                    // 200 becomes 300, clamped to 255.
                    float lightRed = red * 0.5F + red;
                    int redPart = (int) (lightRed > 255.0F ? 255.0F : lightRed);
                    float green = Color.green(disable_2);
                    float lightGreen = green * 0.5F + green;
                    int greenPart = (int) (lightGreen > 255.0F ? 255.0F : lightGreen);
                    float blue = Color.blue(disable_2);
                    float lightBlue = 0.5F * blue + blue;
                    int bluePart = (int) (!(lightBlue > 255.0F) ? lightBlue : 255.0F);
                    strokeColor = Color.argb(Color.alpha(disable_2), redPart, greenPart, bluePart);
                }
                int dpUnit = themeHelper.dpToPixels(2.0F);
                int dpUnitOne = themeHelper.dpToPixels(1.0F);
                // Every card is first reset to the unselected look: 1 dp stroke, 0.7 alpha and a
                // stopped GIF. This removes the earlier highlight before the chosen card is
                // styled.
                List<OfferCardBinding> cards_2 = (List<OfferCardBinding>) extra;
                for (OfferCardBinding cardBinding : cards_2) {
                    cardBinding.card.setStrokeColor(strokeColor);
                    cardBinding.card.setStrokeWidth(dpUnitOne);
                    cardBinding.title.setAlpha(0.7F);
                    cardBinding.subtitle.setAlpha(0.7F);
                    cardBinding.offer.setAlpha(0.7F);
                    GifImageView emoji = cardBinding.emoji;
                    emoji.setAlpha(0.7F);
                    Drawable drawable = emoji.getDrawable();
                    GifDrawable drawable2 = drawable instanceof GifDrawable ? (GifDrawable) drawable : null;
                    if (drawable2 != null) drawable2.stop();
                }
                // The chosen card gets the secondary theme colour, a 2 dp stroke, full alpha and a
                // running GIF. Drawables that are not a GifDrawable are left unchanged.
                OfferCardBinding cardBinding2 = cards_2.get(index);
                MaterialCardView cv = cardBinding2.card;
                cv.setStrokeColor(selectedColor);
                cv.setStrokeWidth(dpUnit);
                cardBinding2.title.setAlpha(1.0F);
                cardBinding2.subtitle.setAlpha(1.0F);
                cardBinding2.offer.setAlpha(1.0F);
                GifImageView emoji2 = cardBinding2.emoji;
                emoji2.setAlpha(1.0F);
                Drawable drawable_2 = emoji2.getDrawable();
                GifDrawable drawable2_2 = drawable_2 instanceof GifDrawable ? (GifDrawable) drawable_2 : null;
                if (drawable2_2 != null) drawable2_2.start();
                MenuPopup binding3 = activity.binding;
                // Reading binding before it is set throws UninitializedPropertyAccessException;
                // the throw null after it is never reached.
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView startTrialButton = (MaterialButton) ((android.support.v4.media.b_2) ((ActionsBinding) binding3.actions).buttonBar).c;
                Object plans = activity.getViewModel().getCurrentSubscription().e();
                // The label is start trial when getPriceForPlan returns a positive value for the
                // plan, subscribe when the plan is recurring, and continue otherwise.
                startTrialButton.setText(AppUtilsKt.getPriceForPlan(current, (List) plans) > 0 ? R.string.action_startTrial
                        : AppUtilsKt.isRecurring(current) ? R.string.action_subscribe : R.string.action_continue);
                break;
            }

            case 4: {
                _handleCancellation((Throwable) p);
                break;
            }

            default:
            {
                _handleCancellation((Throwable) p);
                break;
            }
        }
        return result;
    }
}
