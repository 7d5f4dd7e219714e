@file:JvmName("PickItemBindings")

package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import com.valmevel.torlatix.databinding.LayoutPickItemObjectBinding

/**
 * Fills the subtitle at the end of a pick-list row: its text and an end drawable tinted with
 * tint, which description names for accessibility (a premium badge, the check of the selected
 * row). With neither text nor drawable the subtitle is hidden, so a recycled row keeps nothing.
 */
fun LayoutPickItemObjectBinding.bindSubtitle(text: String?, drawableEnd: Drawable?, tint: Int, description: String) {
    val drawable = drawableEnd?.mutate()?.also { it.setTint(tint) }
    txtSubtitle.text = text
    txtSubtitle.setCompoundDrawablesRelative(null, null, drawable, null)
    txtSubtitle.contentDescription = when {
        drawable == null -> text
        text == null -> description
        else -> "$text, $description"
    }
    txtSubtitle.visibility = if (text != null || drawable != null) View.VISIBLE else View.GONE
}
