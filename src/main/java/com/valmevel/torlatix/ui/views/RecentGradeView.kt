/*
 * Shows one grade as a row with its value, type label, date, a colored icon and an overflow
 * button. grade and gradingSystem live in view tags, and setting either calls updateContent, which
 * fills the texts and blends an icon color from the grade's 0–100 equivalent once both are set.
 * viewMode switches the row between two sets of icon, margin and container sizes, and its getter
 * infers the mode back from the container's start margin. Children are bound once in initViews
 * during construction; every later access goes through nonNullBinding. The listener is held
 * weakly, and clicks on the row open the grade only while both grade and listener exist.
 */
package com.valmevel.torlatix.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RecentGradeBinding
import app.ui.listeners.MultiClickListener
import com.google.android.material.textview.MaterialTextView
import com.valmevel.torlatix.R
import app.core.SharedUtils
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import dates.DateUtils
import app.ui.sidesheet.CallbackDispatcher
import ui.calendar.GradeListener
import ui.calendar.ViewMode
import app.widget.convertGrade
import app.util.AppUtils
import menu.Menu2
import app.torlatix.models.Grade
import app.torlatix.models.GradingSystem
import popup.MenuPopup
import viewcompat.MarginUtils
import viewfinder.ViewFinder
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.time.format.FormatStyle

class RecentGradeView : ConstraintLayout {
    /**
     * Assigned only in initViews, after all six required children have been found.
     */
    private var binding: RecentGradeBinding? = null
    /**
     * Held as a WeakReference, so the view alone does not keep the listener reachable.
     */
    @JvmField
    var gradeListenerRef: WeakReference<GradeListener>? = null
    /** Throws if binding is null; both constructors call initViews. */
    private val nonNullBinding: RecentGradeBinding get() = binding!!

    /**
     * A tag holding another type reads as null, which makes updateContent return early.
     */
    var grade: Grade?
        get() = getTag(R.id.grade) as? Grade
        set(value) {
            setTag(R.id.grade, value)
            updateContent()
        }

    var gradingSystem: GradingSystem?
        get() = getTag(R.id.gradingSystem) as? GradingSystem
        set(value) {
            setTag(R.id.gradingSystem, value)
            updateContent()
        }

    var gradeListener: GradeListener?
        get() = gradeListenerRef?.get()
        set(value) {
            // Assigning null drops the reference; once the listener is collected, get returns null
            // and row clicks do nothing.
            gradeListenerRef = if (value != null) {
                WeakReference(value)
            } else null
        }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initViews(context)
    }

    constructor(context: Context) : this(context, null)

    /**
     * Returns early until both grade and gradingSystem are set, so they may be assigned in either
     * order and the second assignment performs the full refresh.
     */
    fun updateContent() {
        val grade = grade ?: return
        val gradingSystem = gradingSystem ?: return
        nonNullBinding.txtValue.text = AppUtils.formatGrade(grade, gradingSystem)
        nonNullBinding.txtGradeType.text = context.getString(grade.gradeType.labelRes)
        nonNullBinding.txtDate.text = DateUtils.formatDateStyled(grade.date, FormatStyle.MEDIUM)
        val helper = SharedUtils.resourceHelper(context)
        val gradeGoodValue = helper.getThemeColor(R.color.colorEmerald)
        val gradeMedianValue = helper.getThemeColor(R.color.colorAmber)
        val gradeBadValue = helper.getThemeColor(R.color.colorCrimson)
        // The value is converted to the 0–100 scale; a null conversion becomes zero, which lands
        // in the crimson-to-amber branch.
        val convertedGrade = convertGrade(grade.gradingSystem, grade.value,
            GradingSystem.NUMERIC_0_TO_100)?.let { BigDecimal(it) } ?: BigDecimal.ZERO
        val gradeValue = convertedGrade.toFloat()
        // Above 50 the color goes from amber towards emerald, below it from crimson towards amber
        val color = if (gradeValue > 50F) {
            val median = 50f
            // For 75, percentage is (75 − 50) / 50 = 0.5, passed with emerald and amber; for 20
            // the else branch passes 20 / 50 = 0.4 with amber and crimson, and exactly 50 passes
            // 1.0 there.
            val percentage = (gradeValue - median) / median
            SharedUtils.blendColors(percentage, gradeGoodValue, gradeMedianValue)
        } else {
            val percentage = gradeValue / 50
            SharedUtils.blendColors(percentage, gradeMedianValue, gradeBadValue)
        }

        nonNullBinding.imgValue.setColorFilter(color)
    }

    var viewMode: ViewMode
        get() {
            val helper = SharedUtils.resourceHelper(context)
            val defaultMarginStart = helper.dpToPixels(16f)
            val containerParams = nonNullBinding.containerGrade.layoutParams
            val marginStart = if (containerParams is ViewGroup.MarginLayoutParams) {
                MarginUtils.getMarginStart(containerParams)
            } else 0
            return if (marginStart > defaultMarginStart) ViewMode.NORMAL else ViewMode.COMPACT
        }
        set(value) {
            val helper = SharedUtils.resourceHelper(context)
            val defaultIconSizeDp = if (value == ViewMode.NORMAL) 24f else 16f
            val defaultTextMarginStartDp = if (value == ViewMode.NORMAL) 18f else 12f
            val defaultGradeContainerSizeDp = if (value == ViewMode.NORMAL) 36f else 32f
            // The icon-size value also serves as the container's start margin and the date's
            // goneStartMargin.
            val defaultMarginStart = helper.dpToPixels(defaultIconSizeDp)
            val defaultTextMarginStart = helper.dpToPixels(defaultTextMarginStartDp)
            val defaultGradeContainerSize = helper.dpToPixels(defaultGradeContainerSizeDp)
            val gradeContainerParams = (nonNullBinding.containerGrade.layoutParams as LayoutParams).apply {
                marginStart = defaultMarginStart
                width = defaultGradeContainerSize
                height = defaultGradeContainerSize
            }
            nonNullBinding.containerGrade.layoutParams = gradeContainerParams
            val gradeTypeParams = (nonNullBinding.txtGradeType.layoutParams as LayoutParams).apply {
                marginStart = defaultTextMarginStart
            }
            nonNullBinding.txtGradeType.layoutParams = gradeTypeParams
            val gradeMoreParams = (nonNullBinding.btnMore.layoutParams as LayoutParams).apply {
                // The overflow button's end margin is 6dp less than that margin: 18dp in NORMAL
                // and 10dp in COMPACT.
                marginEnd = defaultMarginStart - helper.dpToPixels(6f)
            }
            nonNullBinding.btnMore.layoutParams = gradeMoreParams
            val dateTextParams = (nonNullBinding.txtDate.layoutParams as LayoutParams).apply {
                // goneStartMargin takes effect only when the date's start constraint target is
                // GONE.
                goneStartMargin = defaultMarginStart
            }
            nonNullBinding.txtDate.layoutParams = dateTextParams
        }

    private fun initViews(context: Context) {
        View.inflate(context, R.layout.layout_recent_grade_object, this)
        // missingId always holds the id being looked up next, so the exception names the first
        // child that is absent.
        var missingId = R.id.btnMore
        val btnMore: ImageButton? = ViewFinder.findChildView(this, R.id.btnMore)
        if (btnMore != null) {
            missingId = R.id.containerGrade
            val containerGrade: FrameLayout? = ViewFinder.findChildView(this, R.id.containerGrade)
            if (containerGrade != null) {
                missingId = R.id.imgValue
                val imgValue: ImageView? = ViewFinder.findChildView(this, R.id.imgValue)
                if (imgValue != null) {
                    missingId = R.id.txtDate
                    val txtDate: MaterialTextView? = ViewFinder.findChildView(this, R.id.txtDate)
                    if (txtDate != null) {
                        missingId = R.id.txtGradeType
                        val txtGradeType: MaterialTextView? = ViewFinder.findChildView(this, R.id.txtGradeType)
                        if (txtGradeType != null) {
                            missingId = R.id.txtValue
                            val txtValue: MaterialTextView? = ViewFinder.findChildView(this, R.id.txtValue)
                            if (txtValue != null) {
                                binding = RecentGradeBinding(this, btnMore, containerGrade, imgValue,
                                    txtDate, txtGradeType, txtValue)
                                val attributes = context.obtainStyledAttributes(
                                    intArrayOf(android.R.attr.selectableItemBackground))
                                // A missing attribute yields 0, and setBackgroundResource(0)
                                // leaves the row with no background.
                                val backgroundRes = attributes.getResourceId(0, 0)
                                attributes.recycle()
                                setBackgroundResource(backgroundRes)
                                val defaultVPadding = SharedUtils.resourceHelper(context).dpToPixels(8f)
                                // Only the vertical padding is set to 8dp; the existing horizontal
                                // padding is kept.
                                setPadding(paddingLeft, defaultVPadding, paddingRight, defaultVPadding)
                                // Runs only after binding is assigned, because the viewMode setter
                                // reads nonNullBinding.
                                viewMode = ViewMode.COMPACT
                                setMoreVisible(false)
                                nonNullBinding.btnMore.setOnClickListener(MultiClickListener(6, context, this))
                                setOnClickListener { grade?.let { gradeListener?.openGrade(it) } }
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returns null.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    companion object {
        /**
         * Declared here and not read anywhere in this class.
         */
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun showItemMenu(context: Context, view: RecentGradeView) {
            val popupHandler = MenuPopup(context, view.nonNullBinding.btnMore)
            popupHandler.inflater.inflate(R.menu.menu_dialog_item, popupHandler.menu as Menu2)
            popupHandler.callback = CallbackDispatcher(view, 3)
            popupHandler.show()
        }
    }

    fun setMoreVisible(visible: Boolean) {
        // GONE removes the button from layout, so constraints tied to it use their gone margins.
        nonNullBinding.btnMore.visibility = if (visible) VISIBLE else GONE
    }
}
