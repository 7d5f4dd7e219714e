package app.ui

import android.view.ViewOutlineProvider
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.data.Quadruple
import app.data.ResourceHelper
import com.google.android.material.appbar.AppBarLayout
import com.valmevel.torlatix.R
import com.valmevel.torlatix.ui.MainActivity
import kotlin.jvm.internal.Lambda

/**
 * One callback class does two jobs, selected by kind. Kind 0 takes an AppBarLiftMode and sets the
 * app bar's lift-on-scroll flag, outline and background colour. Any other kind takes a Boolean and
 * moves fab5 in the CoordinatorLayout. When the Boolean is true, fab5 is anchored to the bottom
 * bar. Otherwise it uses fixed gravity and activity margins.
 */
class ToolbarFabStyler(
    @JvmField val activity: MainActivity,
    @JvmField val resources: ResourceHelper,
    @JvmField val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val liftMode = value as AppBarLiftMode
                // LIFTED is elevated only, so it gets the bounds outline and the surface colour.
                // EXTENDABLE is both elevated and flat, so it gets no outline but the surface
                // colour. FLAT gets no outline and the background colour. Any other mode, such as
                // LIFT_ON_SCROLL, gets the bounds outline and the background colour.
                val elevated = liftMode == AppBarLiftMode.LIFTED || liftMode == AppBarLiftMode.EXTENDABLE
                val flat = liftMode == AppBarLiftMode.FLAT || liftMode == AppBarLiftMode.EXTENDABLE
                val provider = if (flat) null else ViewOutlineProvider.BOUNDS
                val backgroundAttr = if (elevated) R.attr.colorSurface else android.R.attr.colorBackground
                (this.activity.binding.includedBinding.appBar as AppBarLayout).isLiftOnScroll =
                    liftMode == AppBarLiftMode.LIFT_ON_SCROLL
                (this.activity.binding.includedBinding.appBar as AppBarLayout).outlineProvider = provider
                (this.activity.binding.includedBinding.appBar as AppBarLayout).setBackgroundColor(
                    resources.resolveColor(backgroundAttr)
                )
            }

            else -> {
                // The value must be a Boolean, or the cast throws.
                val hasSnack = value as Boolean
                val fab = this.activity.mainFabsBinding.fab5
                val coordinatorParams = fab.layoutParams as CoordinatorLayout.LayoutParams
                // When true, fab5 anchors to the bottom bar, falling back to -1 (no anchor) when
                // there is no bottom bar. Gravity and margins are zeroed so the anchor alone
                // places it. When false, it has no anchor and uses the fixed gravity with the
                // activity margins.
                val (anchorId, gravity, marginEnd, marginBottom) =
                    if (hasSnack) {
                        Quadruple<Int, Int, Int, Int>(
                            this.activity.binding.bottomBar?.id ?: -1,
                            0,
                            0,
                            0
                        )
                    } else {
                        Quadruple<Int, Int, Int, Int>(
                            -1,
                            8388693,
                            resources.dimenPx(R.dimen.activity_horizontal_margin),
                            resources.dimenPx(R.dimen.activity_vertical_margin)
                        )
                    }
                // Setting the anchor id also clears any previously resolved anchor view.
                coordinatorParams.anchorId = anchorId
                coordinatorParams.gravity = gravity
                // Only the end margin is set; the start margin is untouched.
                coordinatorParams.marginEnd = marginEnd
                coordinatorParams.bottomMargin = marginBottom
                // Reassigning the params makes the FAB take the new anchor and margins.
                fab.layoutParams = coordinatorParams
            }
        }
    }
}
