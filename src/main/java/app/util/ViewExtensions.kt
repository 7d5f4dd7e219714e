@file:JvmName("ViewExtensions")

package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.math.roundToInt

/** False for null. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** 0 for null. */
fun Int?.toZero(): Int = this ?: 0

/** The float rounded to the nearest whole number, as the pixel sizes of views take it. */
fun roundFloat(value: Float): Int = value.roundToInt()

/** Gives the view the focus and opens the soft keyboard on it. */
fun View.showKeyboard() {
    requestFocus()
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyboardOn")
fun showKeyboard(view: View) = view.showKeyboard()
