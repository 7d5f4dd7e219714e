@file:JvmName("ViewTooltips")

package app.draft

import android.view.View
import app.view.ViewUtils

/** Shows text as this view's tooltip, on every API level. */
fun View.setTooltipTextCompat(text: CharSequence?) = ViewUtils.setTooltipTextCompat(this, text)
