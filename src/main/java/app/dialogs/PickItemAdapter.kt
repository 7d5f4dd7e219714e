/*
 * Renders each picker element as a row in a list dialog, and reuses a row's inflated binding
 * through its view tag. getView takes the title from a string resource when one is set, or else
 * from the plain title. It hides the icon and title views when they have no content and moves the
 * title's start margin depending on whether the icon shows. It passes a check drawable to the
 * subtitle binder only for the row whose id equals selectedId.
 */
package app.dialogs

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.view.updateLayoutParams
import app.core.getResourceHelper
import app.ui.bindSubtitle
import com.valmevel.torlatix.R
import com.valmevel.torlatix.databinding.LayoutPickItemObjectBinding
import androidx.core.content.ContextCompat

/**
 * A [BaseAdapter] backed by an array of [ItemPickerDialogElement] items. The item whose id equals
 * [selectedId] is shown with a check mark.
 */
class PickItemAdapter(
    val items: Array<ItemPickerDialogElement>,
    val selectedId: Long?
) : BaseAdapter() {
    override fun getCount(): Int = items.size
    override fun getItem(position: Int): Any = items[position]
    override fun getItemId(position: Int): Long = items[position].id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val context = checkNotNull(parent?.context) { "context not found in adapter" }
        val resourceHelper = context.getResourceHelper()
        val item = items[position]

        // A recycled row already carries the binding stored in its tag at inflation, so no new
        // inflate or view lookup is needed.
        val binding = if (convertView != null) {
            @Suppress("kotlin:S6531")
            convertView.tag as LayoutPickItemObjectBinding
        } else {
            LayoutPickItemObjectBinding.inflate(LayoutInflater.from(context), parent, false).also {
                it.root.tag = it
            }
        }

        // titleResId takes precedence over title; if both are null, the title view below is
        // hidden.
        val itemTitle = (if (item.titleResId != null) context.getString(item.titleResId) else item.title)

        binding.imgIcon.apply {
            if (item.iconResId != null) {
                setImageResource(item.iconResId)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
            contentDescription = itemTitle
        }

        binding.txtTitle.apply {
            if (itemTitle != null) {
                text = itemTitle
                visibility = View.VISIBLE
            } else visibility = View.GONE
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The start margin is 18dp when the icon is visible and 24dp when it is gone,
                // converted to pixels for the device.
                val pixels = resourceHelper.dpToPixels(if (binding.imgIcon.visibility == View.VISIBLE) 18f else 24f)
                marginStart = pixels
            }
        }

        // A null selectedId never equals a Long id, so no row gets the check. The drawable needs
        // explicit 18dp square bounds before it can be drawn.
        val checkDrawable: Drawable? = if (selectedId == item.id) {
            ContextCompat.getDrawable(resourceHelper.context, R.drawable.ic_check)?.apply {
                val size = resourceHelper.dpToPixels(18f)
                setBounds(0, 0, size, size)
            }
        } else null

        binding.bindSubtitle(
            text = null,
            drawableEnd = checkDrawable,
            tint = resourceHelper.getThemeColor(R.attr.colorSecondary),
            description = context.getString(R.string.hint_selected)
        )

        return binding.root
    }

    override fun hasStableIds(): Boolean = true
}
