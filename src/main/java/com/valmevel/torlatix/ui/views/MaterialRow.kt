package com.valmevel.torlatix.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import app.core.SharedUtils
import app.data.ResourceHelper
import app.util.orFalse
import app.util.roundFloat
import app.util.showKeyboard
import app.view.ViewUtils
import app.widget.StyleableAttrs
import com.google.android.material.textview.MaterialTextView
import com.valmevel.torlatix.R
import ui.calendar.DividerMode
import ui.calendar.DrawableGravity
import ui.calendar.EditTextWatcher
import ui.calendar.FocusGatedView
import ui.calendar.ViewMode

class MaterialRow constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener, View.OnLongClickListener {
	private lateinit var topDivider: View
	private lateinit var container: LinearLayout
	private lateinit var content: FrameLayout
	private lateinit var bottomDivider: View

	private lateinit var imgDrawable: AppCompatImageView
	private lateinit var txtTitle: MaterialTextView
	private lateinit var txtText: FocusGatedView
	private lateinit var txtCounter: MaterialTextView
	private lateinit var btnSecondary: AppCompatImageButton

	var materialRowListener: EditTextWatcher? = null

	fun setDrawable(drawable: Drawable?) {
		imgDrawable.setImageDrawable(drawable)
	}

	fun setDrawable(@DrawableRes drawable: Int) {
		imgDrawable.setImageResource(drawable)
	}

	/**
	 * Clears the drawable's color filter
	 */
	fun clearDrawableColorFilter() {
		imgDrawable.clearColorFilter()
	}

	/**
	 * Get or set drawable Color Filter
	 * @return This view's color filter
	 */
	var colorFilter: ColorFilter
		get() = imgDrawable.colorFilter
		set(value) { imgDrawable.colorFilter = value }

	/**
	 * Use this to set [MaterialRow] image filter
	 * @param color The color to set on this image's filter
	 */
	fun setColorFilter(@ColorInt color: Int) {
		imgDrawable.setColorFilter(color)
	}

	/**
	 * Get or set this view's divider mode
	 * @return A [DividerMode] that represents this view's divider mode
	 */
	var dividerMode: ui.calendar.DividerMode
		get() {
			// Only VISIBLE counts as shown, so an INVISIBLE divider reads as absent.
			val a = topDivider.visibility == View.VISIBLE
			val b = bottomDivider.visibility == View.VISIBLE
			return when {
				a && b -> ui.calendar.DividerMode.BOTH
				a -> ui.calendar.DividerMode.TOP
				b -> ui.calendar.DividerMode.BOTTOM
				else -> ui.calendar.DividerMode.NONE
			}
		}
		set(value) {
			when (value) {
				ui.calendar.DividerMode.NONE -> {
					topDivider.visibility = View.GONE
					bottomDivider.visibility = View.GONE
				}
				ui.calendar.DividerMode.TOP -> {
					topDivider.visibility = View.VISIBLE
					bottomDivider.visibility = View.GONE
				}
				ui.calendar.DividerMode.BOTTOM -> {
					topDivider.visibility = View.GONE
					bottomDivider.visibility = View.VISIBLE
				}
				ui.calendar.DividerMode.BOTH -> {
					topDivider.visibility = View.VISIBLE
					bottomDivider.visibility = View.VISIBLE
				}
			}
		}

	/**
	 * The content description associated with this [MaterialRow]'s drawable for accessibility
	 */
	var drawableContentDescription: CharSequence
		get() = imgDrawable.contentDescription
		set(cd) {
			imgDrawable.contentDescription = cd
		}

	/**
	 * Sets this view drawable's gravity
	 * @return This view's drawable gravity
	 */
	var drawableGravity: DrawableGravity
		get() = when ((imgDrawable.layoutParams as LayoutParams).gravity) {
			Gravity.CENTER_VERTICAL -> DrawableGravity.CENTER
			Gravity.TOP -> DrawableGravity.TOP
			Gravity.BOTTOM -> DrawableGravity.BOTTOM
			else -> DrawableGravity.CENTER
		}
		set(value) {
			val lp = imgDrawable.layoutParams as LayoutParams

			lp.gravity = when (value) {
				DrawableGravity.CENTER -> Gravity.CENTER_VERTICAL
				DrawableGravity.TOP -> Gravity.TOP
				DrawableGravity.BOTTOM -> Gravity.BOTTOM
			}

			// Reassigning the params makes the view lay out again with the new gravity.
			imgDrawable.layoutParams = lp
		}

	/**
	 * Sets this view drawable padding
	 * @return This view's drawable padding
	 */
	var drawablePadding: Int
		get() {
			// Returns 0 when the params carry no margins; the setter writes the same value to the
			// top and bottom margins, and only the top one is read back.
			val lp = imgDrawable.layoutParams as? ViewGroup.MarginLayoutParams
			return lp?.topMargin ?: 0
		}
		set(value) {
			val lp = imgDrawable.layoutParams as LayoutParams

			lp.topMargin = value
			lp.bottomMargin = value

			imgDrawable.layoutParams = lp
		}

	/**
	 * Determines whether this view's character counter should be visible or not
	 * @return Returns true if this view's counter should be visible, otherwise false.
	 */
	var hasCharCounter: Boolean
		get() = txtCounter.visibility == View.VISIBLE
		set(value) {
			txtCounter.visibility = if (value) View.VISIBLE else View.GONE
		}

	/**
	 * Get or set hint which is displayed in this view's EditText
	 * @return The hint
	 */
	var hint: CharSequence
		get() = txtText.hint
		set(value) { txtText.hint = value }

	/**
	 * Set hint which is displayed in this view's EditText
	 * @param resId Resource ID of the string resource
	 */
	fun setHint(@StringRes resId: Int) {
		txtText.setHint(resId)
	}

	/**
	 * Set hint color which is displayed in this view's EditText
	 * @return The current hint text color
	 */
	var hintTextColor: Int
		get() = txtText.currentHintTextColor
		set(color) {
			txtText.setHintTextColor(color)
		}

	/**
	 * Set whether this view content is horizontally scrollable
	 * @param value Set to true to make this view horizontally scrollable
	 */
	fun setHorizontallyScrollable(value: Boolean) {
		txtText.setHorizontallyScrolling(value)
	}

	/**
	 * The input type applied to this view's EditText while it is editable
	 * @return The input type that has been set, 0 if none has been specified
	 */
	var inputType: Int = 0
		set(v) {
			// The value is kept in the field even when it is not applied, so setEditable can apply
			// it later.
			field = v
			txtText.setInputType(
				if (isEditable) v else InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
			)
		}

	private var isEditable: Boolean = false

	/**
	 * Set whether or not this view is editable or not
	 * @param editable Set to true to allow user input, or false to prevent it
	 */
	fun setEditable(editable: Boolean) {
		isEditable = editable

		updateInteractiveState()

		// The stored inputType is applied only while the row is editable; otherwise just the
		// no-suggestions flag is set, and inputType keeps the value for a later call.
		txtText.setInputType(
			if (editable) inputType else InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
		)
	}

	/**
	 * Returns the maximum of characters that can be typed into a [MaterialRow]
	 * @return The maximum length, or -1 if the first input filter is not a length filter
	 */
	val maxLength: Int get() {
		// Only the first filter is inspected, and setMaxLength appends the length filter after any
		// other filters.
		val filter = txtText.filters.firstOrNull()
		return (filter as? InputFilter.LengthFilter)?.max ?: -1
	}

	/**
	 * Set maximum number of line to display in this view's EditText
	 * @param value Max number of lines
	 */
	var maxLines: Int
		get() = txtText.maxLines
		set(c) = txtText.setMaxLines(c)

	/**
	 * Set the maximum length to a [MaterialRow]
	 * @param max The maximum of characters
	 */
	fun setMaxLength(max: Int) {
		val inputFilters = txtText.filters
		val list = mutableListOf<InputFilter>()

		inputFilters.forEach { e -> list.add(e) }

		// Drop any existing length limit before applying the new one
		list.removeAll { it is InputFilter.LengthFilter }

		// A negative max removes the limit altogether.
		if (max >= 0)
			list.add(InputFilter.LengthFilter(max))

		txtText.filters = list.toTypedArray()
		updateTextCounter()
	}

	/**
	 * Get or set the secondary drawable's Color Filter
	 * @return The secondary drawable's color filter
	 */
	var secondaryColorFilter: ColorFilter
		get() = btnSecondary.colorFilter
		set(value) { btnSecondary.colorFilter = value }

	/**
	 * Use this to set [MaterialRow] secondary image filter
	 * @param color The color to set on this image's filter
	 */
	fun setSecondaryColorFilter(@ColorInt color: Int) {
		btnSecondary.setColorFilter(color)
	}

	/**
	 * Set the image on [MaterialRow] secondary button to display
	 * @param drawable A Drawable
	 */
	fun setSecondaryDrawable(drawable: Drawable?) {
		btnSecondary.setImageDrawable(drawable)
	}

	/**
	 * Set the image resource on [MaterialRow] secondary button to display
	 * @param res Resource ID of the image
	 */
	fun setSecondaryDrawable(@DrawableRes res: Int) {
		btnSecondary.setImageResource(res)
	}

	/**
	 * The content description associated with this [MaterialRow]'s secondary drawable for accessibility,
	 * also used as its tooltip
	 */
	var secondaryDrawableContentDescription: CharSequence
		get() = btnSecondary.contentDescription
		set(cd) {
			btnSecondary.contentDescription = cd
			// Reads the value back from the button so the tooltip matches what it stored.
			ViewUtils.setTooltipTextCompat(btnSecondary, btnSecondary.contentDescription)
		}

	/**
	 * Set whether or not [MaterialRow] secondary drawable is enabled or not
	 */
	fun setSecondaryEnabled(value: Boolean) {
		btnSecondary.isEnabled = value
	}

	/**
	 * Set whether or not [MaterialRow] secondary drawable is visible or not
	 */
	fun setSecondaryVisible(value: Boolean) {
		btnSecondary.visibility = if (value) View.VISIBLE else View.GONE
	}

	/**
	 * Get or set this view's text
	 * @return This view's text
	 */
	var text: CharSequence
		get() = txtText.text.toString()
		set(value) {
			txtText.setText(value)
			updateTextCounter()
		}

	/**
	 * Sets this view's text to a resource string
	 * @param resId Resource ID of the string resource
	 */
	fun setText(@StringRes resId: Int) {
		txtText.setText(resId)
		updateTextCounter()
	}

	/**
	 * Determines the minimum height of this view's text
	 * @return Text min height in pixels
	 */
	var textMinHeight: Int
		get() = txtText.minHeight
		set(size) = txtText.setMinHeight(size)

	/**
	 * Get or set text's font size
	 * @return This view's text size
	 */
	var textSize: Float
		get() = txtText.textSize
		set(f) {
			txtText.textSize = f
			txtTitle.textSize = f
		}

	/**
	 * Assign text color to this view's text
	 * @return This view's text color
	 */
	var textColor: Int
		get() = txtText.currentTextColor
		set(color) {
			txtText.setTextColor(color)
		}

	/**
	 * This view's title
	 * @return Returns a CharSequence representing this view's title
	 */
	var title: CharSequence
		get() = txtTitle.text
		set(value) {
			txtTitle.setText(value, TextView.BufferType.NORMAL)
			// An empty title is hidden so it takes no room; setTitle(0) clears it.
			txtTitle.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
		}

	fun setTitle(@StringRes strId: Int) {
		title = if (strId != 0) context.getString(strId) else ""
	}

	/**
	 * NORMAL means a minimum height of at least 60dp. COMPACT uses 40dp and no vertical padding,
	 * while NORMAL adds 10dp above and below. Both keep 16dp on the sides.
	 */
	var viewMode: ViewMode
		get() {
			val r = SharedUtils.getResourceHelper(context)
			val h = r.dpToPixels(60f)

			return if (container.minimumHeight >= h)
				ViewMode.NORMAL
			else
				ViewMode.COMPACT
		}
		set(value) {
			val r = SharedUtils.getResourceHelper(context)

			val mh = if (value == ViewMode.NORMAL) 60f else 40f
			val mp = if (value == ViewMode.NORMAL) 10f else 0f

			container.minimumHeight = r.dpToPixels(mh)
			container.setPadding(
				r.dpToPixels(16f),
				r.dpToPixels(mp),
				r.dpToPixels(16f),
				r.dpToPixels(mp)
			)
		}

	init {
		orientation = VERTICAL

		val r: ResourceHelper = SharedUtils.getResourceHelper(context)

		// Indices 0 to 3 follow the order of this array.
		val typedValues: TypedArray = context.obtainStyledAttributes(
			intArrayOf(
				android.R.attr.dividerVertical,
				R.attr.colorOnBackground,

				android.R.attr.selectableItemBackground,
				android.R.attr.selectableItemBackgroundBorderless
			)
		)

		val divider = typedValues.getResourceId(0, 0)
		val primaryTextColor = typedValues.getColor(1, 0)
		val rippleEffect = typedValues.getResourceId(2, 0)
		val borderless = typedValues.getResourceId(3, 0)

		// Values are copied out first because the array may not be used after recycle.
		typedValues.recycle()

		topDivider = createDivider(R.id.topDivider, divider)
		container = createContainer(rippleEffect)
		content = createContent()
		bottomDivider = createDivider(R.id.bottomDivider, divider)

		imgDrawable = createDrawable()

		val params11 = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
		params11.marginEnd = r.dpToPixels(12f)

		txtTitle = createTitle(primaryTextColor, r)

		val params12 = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
		params12.marginStart = r.dpToPixels(4f)
		params12.marginEnd = r.dpToPixels(2f)
		params12.gravity = Gravity.CENTER_VERTICAL

		txtText = createText()

		val params13 = LayoutParams(0, LayoutParams.WRAP_CONTENT)
		params13.weight = 1f
		params13.gravity = Gravity.CENTER_VERTICAL

		txtCounter = createCounter()

		// A 100dp box pulled back by a -100dp start margin overlaps the end of the text instead of
		// taking width; the -4dp bottom margin drops the counter 4dp below the row's content.
		val params14 = LayoutParams(r.dpToPixels(100f), LayoutParams.WRAP_CONTENT)
		params14.marginStart = -r.dpToPixels(100f)
		params14.bottomMargin = -r.dpToPixels(4f)
		params14.gravity = Gravity.BOTTOM

		btnSecondary = createSecondaryDrawable(borderless)

		val params15 = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
		// The negative 10dp margins let the button stand 10dp taller than the row at top and
		// bottom without raising the row's height.
		params15.topMargin = -r.dpToPixels(10f)
		params15.bottomMargin = -r.dpToPixels(10f)
		params15.gravity = Gravity.CENTER_VERTICAL

		container.addView(imgDrawable, params11)
		container.addView(txtTitle, params12)
		container.addView(txtText, params13)
		container.addView(txtCounter, params14)
		container.addView(btnSecondary, params15)

		addView(topDivider, LayoutParams.MATCH_PARENT, r.dpToPixels(1f))
		addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
		addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
		addView(bottomDivider, LayoutParams.MATCH_PARENT, r.dpToPixels(1f))

		// Indices are positions in StyleableAttrs.largeAttrIds. Defaults for the enum attributes
		// are indices into each byIndex table.
		val typedAttr2: TypedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.largeAttrIds, 0, 0)

		try {
			setDrawable(typedAttr2.getResourceId(10, 0))
			drawableContentDescription = typedAttr2.getString(16) ?: ""
			drawablePadding = typedAttr2.getDimension(9, 0f).toInt()
			drawableGravity = DrawableGravity.byIndex[typedAttr2.getInt(17, 1)]
			// Without the attribute the drawable keeps its own colors rather than being tinted
			// black.
			if (typedAttr2.hasValue(13)) setColorFilter(typedAttr2.getColor(13, 0))

			title = typedAttr2.getString(11) ?: ""
			text = typedAttr2.getString(4) ?: ""
			if (typedAttr2.hasValue(5)) hint = typedAttr2.getString(5) ?: ""
			viewMode = ViewMode.byIndex[typedAttr2.getInt(26, 0)]
			dividerMode = ui.calendar.DividerMode.byIndex[typedAttr2.getInt(15, 2)]
			// Must run before setEnabled, which recomputes the interactive state from both flags,
			// and before inputType is assigned, whose setter reads isEditable.
			setEditable(typedAttr2.getBoolean(18, false))
			setEnabled(typedAttr2.getBoolean(0, true))
			if (typedAttr2.hasValue(2)) textColor = typedAttr2.getColor(2, 0)
			if (typedAttr2.hasValue(3)) hintTextColor = typedAttr2.getColor(3, 0)

			// Default text size is 16sp in pixels, rounded; at a font scale of 2.0 this is 32px.
			val textSizeDefVal: Int = roundFloat(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP,
				16F,
				r.context.resources.displayMetrics))

			val cachedTextSize: Float = typedAttr2
				.getDimensionPixelSize(1, textSizeDefVal).toFloat()

			// Text and title share one size so they stay aligned on the same line.
			txtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cachedTextSize)
			txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, cachedTextSize)

			if (typedAttr2.hasValue(12))
				inputType = typedAttr2.getInt(12, InputType.TYPE_TEXT_VARIATION_NORMAL)
			if (typedAttr2.hasValue(6)) maxLines = typedAttr2.getInt(6, 1)
			// -1 means no limit, so rows without the attribute get no length filter.
			setMaxLength(typedAttr2.getInt(8, -1))
			hasCharCounter = typedAttr2.getBoolean(19, false)
			if (typedAttr2.hasValue(25)) textMinHeight = typedAttr2.getDimensionPixelSize(25, 0)
			if (typedAttr2.hasValue(7)) setHorizontallyScrollable(typedAttr2.getBoolean(7, true))

			val secondary = typedAttr2.getResourceId(21, 0)
			setSecondaryDrawable(secondary)

			secondaryDrawableContentDescription = typedAttr2.getString(20) ?: ""
			if (typedAttr2.hasValue(22)) setSecondaryColorFilter(typedAttr2.getColor(22, 0))

			// The secondary button is visible by default only when a drawable resource was given.
			setSecondaryVisible(typedAttr2.getBoolean(24, secondary != 0))
		} finally {
			typedAttr2.recycle()
		}
	}

	private fun updateInteractiveState() {
		val enabled = isEnabled
		val editable = isEditable

		// Row clicks and text input are mutually exclusive: an editable row takes input in its
		// text field, a read-only row reacts to clicks, and a disabled row does neither.
		val containerInteractive = !editable && enabled
		val textInteractive = editable && enabled

		container.setOnClickListener(if (containerInteractive) this else null)
		container.setOnLongClickListener(if (containerInteractive) this else null)

		// Clearing the listeners does not reset clickability, so the flags are set explicitly.
		container.isClickable = containerInteractive
		container.isFocusable = containerInteractive
		container.isLongClickable = containerInteractive

		txtText.isClickable = textInteractive
		txtText.isFocusable = textInteractive
		txtText.isFocusableInTouchMode = textInteractive
	}

	fun refreshTextFocus() {
		// A read-only row never opens the keyboard.
		if (isEditable) showKeyboard(txtText)
	}

	override fun onClick(view: View?) {
		if (view == container)
			materialRowListener?.onEditEnd()
		else if (view == btnSecondary)
			materialRowListener?.onEditCleared()
	}

	override fun onLongClick(view: View?): Boolean {
		return if (view == container)
			// The long press is consumed only while the listener reports editing; with no listener
			// it is not consumed.
			materialRowListener?.isEditing.orFalse()
		else if (view == btnSecondary)
			// Returning false leaves the long press unconsumed, so the tooltip set from the
			// content description can still show. With no listener the result is also false.
			materialRowListener?.let {
				it.onEditStart()
				false
			}.orFalse()
		else
			false
	}

	/**
	 * Every child other than the four built in init is routed into content, so children declared
	 * inside this row in XML end up below the main row. The four fields must be assigned before
	 * the first addView call, because the membership check reads them.
	 */
	override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
		if (child !in arrayOf(topDivider, container, content, bottomDivider))
			content.addView(child, index, params)
		else
			super.addView(child, index, params)
	}

	override fun setEnabled(enabled: Boolean) {
		super.setEnabled(enabled)
		updateInteractiveState()
	}

	private fun createTitle(textColor: Int, r: ResourceHelper) = MaterialTextView(context, null).apply {
		id = SharedUtils.psuedoId(R.id.txtTitle, this@MaterialRow.id)
		setTextColor(textColor)
		minWidth = r.dpToPixels(90f)
	}

	private fun createDrawable(): AppCompatImageView {
		return AppCompatImageView(context).apply {
			id = SharedUtils.psuedoId(R.id.imgDrawable, this@MaterialRow.id)
		}
	}

	private fun createText() = FocusGatedView(context, null, 0).apply {
		id = SharedUtils.psuedoId(R.id.txtText, this@MaterialRow.id)

		background = null
		gravity = Gravity.TOP

		// Refreshes the counter after every edit, including ones made through setText.
		addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

			override fun afterTextChanged(s: Editable?) {
				updateTextCounter()
				materialRowListener?.onEdited(s)
			}
		})
	}

	private fun createDivider(@IdRes viewId: Int, background: Int) = View(context).apply {
		id = SharedUtils.psuedoId(viewId, this@MaterialRow.id)
		setBackgroundResource(background)
	}

	private fun createContainer(rippleEffect: Int): LinearLayout {
		return LinearLayout(context).apply {
			id = SharedUtils.psuedoId(R.id.container, this@MaterialRow.id)
			// Lets children with negative margins draw into the padding instead of being clipped.
			clipToPadding = false
			orientation = HORIZONTAL
			setBackgroundResource(rippleEffect)
		}
	}

	private fun createContent() = FrameLayout(context).apply {
		id = SharedUtils.psuedoId(R.id.content, this@MaterialRow.id)
	}

	private fun createCounter() = MaterialTextView(context, null).apply {
		id = SharedUtils.psuedoId(R.id.txtCounter, this@MaterialRow.id)
		gravity = Gravity.END
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
	}

	private fun createSecondaryDrawable(borderless: Int): AppCompatImageButton {
		return AppCompatImageButton(context, null).apply {
			id = SharedUtils.psuedoId(R.id.btnSecondary, this@MaterialRow.id)
			setBackgroundResource(borderless)
			setOnClickListener(this@MaterialRow)
			setOnLongClickListener(this@MaterialRow)
		}
	}

	private fun updateTextCounter() {
		// For example, three characters with a limit of 20 give "3\20"; with no length limit the
		// count reads "3\-1".
		txtCounter.text = "%d\\%d".format(text.length, maxLength)
	}

	companion object {
		const val DEFAULT_VALUE = 0
	}
}
