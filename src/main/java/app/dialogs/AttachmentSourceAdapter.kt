/*
 * Supplies the three fixed rows of the attachment source list: camera at position 0, gallery at 1
 * and files for every other position. Row views are recycled through the binding stored in each
 * root view's tag, so a reused convertView skips inflation.
 */
package app.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.valmevel.torlatix.R
import com.valmevel.torlatix.databinding.LayoutPickItemObjectBinding

class AttachmentSourceAdapter : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A null parent throws, since the context for inflation and strings comes from it.
        val context = parent?.context ?: error("context not found in adapter")
        val binding = run {
            val existingView = convertView?.let { it.tag as LayoutPickItemObjectBinding }
            existingView ?: run {
                val inflater = LayoutInflater.from(context)
                LayoutPickItemObjectBinding.inflate(inflater, parent, false).also {
                    it.root.tag = it
                }
            }
        }

        val (iconRes, labelRes) = when (position) {
            0 -> R.drawable.ic_camera to R.string.action_openCamera
            1 -> R.drawable.ic_gallery to R.string.action_openGallery
            else -> R.drawable.ic_file to R.string.action_openFiles
        }

        binding.icon.setImageResource(iconRes)
        binding.icon.contentDescription = context.getString(labelRes)
        binding.title.setText(labelRes)

        return binding.root
    }

    override fun hasStableIds() = true

    /**
     * Rows carry no item object, so the position serves as the stable id, which holds because the
     * row set never changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItem(position: Int) = null

    override fun getCount() = 3
}
