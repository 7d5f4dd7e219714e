@file:JvmName("ContextHelpers")

package app.core

import android.content.Context
import android.view.View
import app.data.ResourceHelper
import app.view.ViewUtils

/** The resource helper of this context, as SharedUtils.getResourceHelper gives it. */
fun Context.getResourceHelper(): ResourceHelper = SharedUtils.getResourceHelper(this)

/** Shows text as the view's tooltip, on every API level. */
fun setTooltipTextCompat(view: View, text: CharSequence?) = ViewUtils.setTooltipTextCompat(view, text)
