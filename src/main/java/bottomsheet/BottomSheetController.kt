/*
 * Builds a bottom drawer for a ContentDialog and keeps the state that its callbacks share.
 * attachContent inflates the drawer layout and places the caller's content in the BottomDrawer. It
 * sets the BottomSheetBehavior to start hidden and wires the sheet callback, a tracked
 * BottomSheetListener, the outside-click handler and touch consumption. slideOffset drives the
 * coordinator background alpha through updateBackgroundAlpha.
 */
package bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.preference.j0_2
import com.github.heyalex.bottomdrawer.BottomDrawer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valmevel.torlatix.R
import app.lambdas.ObserverLambda
import app.listeners.TouchOutsideListener
import java.util.concurrent.CopyOnWriteArrayList
import u0.d1_2

class BottomSheetController(
    val context: Context,
    val dialog: ContentDialog
) {
    /**
     * Assigned in attachContent; reading it earlier, including through updateBackgroundAlpha,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var coordinator: CoordinatorLayout

    var sheetBehavior: BottomSheetBehavior<View>? = null

    var slideOffset: Float = 0F
    var anchorView: View? = null
    lateinit var drawer: BottomDrawer
    val dismissible: Boolean = true
    val callbacks = CopyOnWriteArrayList<BottomSheetListener>()

    /**
     * Offsets up to 1 scale linearly, so 0.5 gives (255 * 0.5).toInt() = 127. Offsets above 1 are
     * held at 255.
     */
    fun updateBackgroundAlpha() {
        if (slideOffset <= 1F) {
            coordinator.background?.alpha = (255 * (slideOffset)).toInt()
        } else {
            coordinator.background?.alpha = 255
        }
    }

    fun attachContent(
        view: View?,
        @LayoutRes contentResId: Int,
        params: ViewGroup.LayoutParams?
    ): FrameLayout {
        val container =
            View.inflate(context, R.layout.bottom_drawer_layout, null) as FrameLayout
        coordinator = container.findViewById(R.id.bottom_sheet_coordinator)

        var contentView = view
        // A supplied view takes priority. The resource is inflated only when view is null and the
        // id is nonzero, using attachToRoot false so that the drawer adds it below.
        if (contentResId != 0 && contentView == null) {
            contentView = LayoutInflater.from(context).inflate(contentResId, coordinator, false)
        }

        drawer = coordinator.findViewById<View>(R.id.bottom_sheet_drawer) as BottomDrawer


        val layoutParams = drawer.layoutParams

        // The drawer must be a direct child of the coordinator and must declare a
        // BottomSheetBehavior, or attachContent throws.
        if (layoutParams !is CoordinatorLayout.LayoutParams) {
            throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        }

        val behavior = layoutParams.behavior as? BottomSheetBehavior<View>
            ?: throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")

        sheetBehavior = behavior

        // The sheet starts hidden. The peek is half the screen height in pixels, so a 1920 screen
        // gives 960, and isHideable lets the sheet return to hidden.
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        val displayMetrics = context.resources.displayMetrics

        sheetBehavior?.peekHeight = displayMetrics.heightPixels / 2

        sheetBehavior?.isHideable = true

        if (params == null) {
            drawer.addView(contentView)
        } else {
            drawer.addView(contentView, params)
        }

        drawer.a(anchorView)
        // Background alpha from the current slide offset
        updateBackgroundAlpha()

        // Set the callback for drawer changes
        sheetBehavior?.setBottomSheetCallback(
            SheetCallback(this)
        )

        val listener = BottomSheetListener()
        ObserverLambda(this, 3).invoke(listener)
        callbacks.add(listener)

        // Clicks outside the drawer
        coordinator.findViewById<View>(R.id.touch_outside).setOnClickListener(
            TouchOutsideListener(
                this,
                2
            )
        )


        d1_2.s(
            drawer,
            j0_2(this, 2)
        )

        drawer.setOnTouchListener(ConsumeTouchListener)

        return container
    }
}
