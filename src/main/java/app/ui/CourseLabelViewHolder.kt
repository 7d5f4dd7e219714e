/*
 * Styles and fills one label row of a list. The row is a single MaterialTextView. The constructor
 * sets the row's margins once, without the extra top spacing. bind() then applies colours chosen
 * by the item's advertisement and highlight flags and sets its text. applyMargins can be called
 * again whenever the top spacing of the row should change.
 */
package app.ui

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import app.binding.ViewBindingHolder
import app.core.SharedUtils
import recycler.BaseViewHolder
import util.AppUtils
import com.google.android.material.textview.MaterialTextView
import com.valmevel.torlatix.R

class CourseLabelViewHolder(itemView: View) : BaseViewHolder(itemView) {

    @JvmField
    val binding = ViewBindingHolder(itemView as MaterialTextView, 7)

    init {
        // The view must already carry layout params here, because applyMargins casts them. Callers
        // that want the recycler spacing on top call applyMargins(true) later.
        this.applyMargins(false)
    }

    /**
     * A null item falls through to the plain style, and its text is cleared.
     */
    fun bind(item: HeaderItem?) {
        val itemView = this.itemView
        val context = itemView.context
        val resources = SharedUtils.getResourceHelper(context)
        val advertised = AppUtils.isTrue(item?.advertisement)
        val title = binding.root as MaterialTextView
        // The advertisement flag takes precedence, so an item with both flags gets the yellow
        // label. Every branch resets background, tint, colour and alpha because views are recycled
        // and would otherwise keep the previous item's style.
        if (advertised) {
            title.setBackgroundResource(R.drawable.sh_highlight_label)
            title.backgroundTintList = ColorStateList.valueOf(
                resources.resolveColor(R.color.colorYellow)
            )
            title.setTextColor(resources.resolveColor(R.attr.colorOnSecondary))
            title.alpha = 0.7f
        } else if (AppUtils.isTrue(item?.highlight)) {
            title.background = null
            title.backgroundTintList = null
            title.setTextColor(resources.resolveColor(R.color.colorRed))
            title.alpha = 0.8f
        } else {
            title.background = null
            title.backgroundTintList = null
            title.setTextColor(resources.resolveColor(R.color.colorSubtitle))
            title.alpha = 1f
        }
        // A string resource id wins over a plain title. With neither, the text is cleared so a
        // recycled row shows no stale label.
        val labelRes = item?.titleResId
        if (labelRes != null) {
            title.setText(labelRes)
        } else {
            val labelText = item?.title
            if (labelText != null) {
                title.text = labelText
            } else {
                title.text = null
            }
        }
    }

    /**
     * The top margin is 4dp, plus recycler_view_spacing when hasTopPadding is true. The start
     * margin is 8dp and the bottom margin is 4dp. The end margin is left as it was.
     */
    fun applyMargins(hasTopPadding: Boolean) {
        val itemView = this.itemView
        val context = itemView.context
        val resources = SharedUtils.getResourceHelper(context)
        val horizontalMargin = resources.dpToPx(8.0f)
        val extraTopMargin = resources.dpToPx(4.0f)
        val bottomMargin = resources.dpToPx(4.0f)
        val topCompensation = if (hasTopPadding) resources.dimenPx(R.dimen.recycler_view_spacing) else 0
        val totalTopMargin = extraTopMargin + topCompensation
        // This throws if the params are null or not MarginLayoutParams.
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = horizontalMargin
        layoutParams.topMargin = totalTopMargin
        layoutParams.bottomMargin = bottomMargin
        // Assigning the params back makes the view pick up the changed margins.
        itemView.layoutParams = layoutParams
    }
}
