package com.valmevel.torlatix

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomappbar.BottomAppBar

/** Makes the attached view follow the position and size of the BottomAppBar */
class StayWithMeBehavior(
    context: Context?,
    attrs: AttributeSet?
) : CoordinatorLayout.Behavior<View>() {

    // Declare a dependency on the BottomAppBar

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Only a BottomAppBar triggers updates to the child.
        return dependency is BottomAppBar
    }

    // When the dependency changes, mirror its position (X & Y) and size
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        child.x = dependency.x
        child.y = dependency.y
        // Assigning the params back makes the new width and height take effect.
        with(child.layoutParams as CoordinatorLayout.LayoutParams) {
            width = dependency.width
            height = dependency.height
            child.layoutParams = this
        }

        // Returning true tells CoordinatorLayout that the child's position or size changed.
        return true;
    }
}
