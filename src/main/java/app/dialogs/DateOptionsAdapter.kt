/*
 * Builds and renders an ordered list of date options from flags and from optional last and next
 * class dates in a Bundle. The constructor reads the dates and the premium flag, collects the
 * enabled options, orders them by the date each resolves to and appends CUSTOM at the end. getView
 * resolves each option's date again, this time passing the class dates only for premium users.
 * That date drives the label, the day-month subtitle and, for non-premium users, a premium badge
 * on the class-date rows.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import app.core.SharedUtils
import app.util.AppUtils
import app.ui.bindSubtitle
import attendance.IntentExtras
import com.valmevel.torlatix.R
import com.valmevel.torlatix.databinding.LayoutPickItemObjectBinding
import java.time.LocalDate
import java.time.format.TextStyle

class DateOptionsAdapter(
    arguments: Bundle,
) : BaseAdapter() {

    /**
     * Date of the last class, if one was passed in the arguments.
     */
    private val lastClassDate = if (SharedUtils.isApiAtLeast33) {
        // API 33 and newer read through IntentExtras. Older releases use getSerializable with a
        // safe cast, so an absent value or one that is not a LocalDate becomes null.
        IntentExtras.readLastClassDate(arguments) as LocalDate?
    } else {
        arguments.getSerializable("_arg__last_class") as? LocalDate
    }

    /**
     * Date of the next class, if one was passed in the arguments.
     */
    private val nextClassDate = if (SharedUtils.isApiAtLeast33) {
        IntentExtras.readNextClassDate(arguments) as LocalDate?
    } else {
        arguments.getSerializable("_arg__next_class") as? LocalDate
    }

    /**
     * Indicates that the user has a premium subscription.
     */
    private val isPremium = arguments.getBoolean("_arg__is_premium")

    /**
     * The ordered list of date options shown by this adapter.
     */
    @JvmField
    val options = ArrayList<ClassTypeOption>()

    init {
        val b = arguments
        val showLastWeek = b.getBoolean("_arg__show_last_week")
        val showLastDay = b.getBoolean("_arg__show_last_day")
        val showYesterday = b.getBoolean("_arg__show_yesterday")
        val showTomorrow = b.getBoolean("_arg__show_tomorrow")
        val showNextDay = b.getBoolean("_arg__show_next_day")
        val showNextWeek = b.getBoolean("_arg__show_next_week")
        val showCustom = b.getBoolean("_arg__show_custom")

        // Each option is added at most once, so the ordinals are unique and work as stable ids;
        // TODAY is always present.
        if (lastClassDate != null) {
            options.add(ClassTypeOption.LAST_CLASS)
        }
        if (showLastWeek) {
            options.add(ClassTypeOption.LAST_WEEK)
        }
        if (showLastDay) {
            options.add(ClassTypeOption.LAST_DAY)
        }
        if (showYesterday) {
            options.add(ClassTypeOption.YESTERDAY)
        }
        options.add(ClassTypeOption.TODAY)
        if (showTomorrow) {
            options.add(ClassTypeOption.TOMORROW)
        }
        if (showNextDay) {
            options.add(ClassTypeOption.NEXT_DAY)
        }
        if (showNextWeek) {
            options.add(ClassTypeOption.NEXT_WEEK)
        }
        if (nextClassDate != null) {
            options.add(ClassTypeOption.NEXT_CLASS)
        }

        if (options.size > 1) {
            // Sorting uses the real class dates whatever the premium flag, so every user sees the
            // same order. compareBy puts a null date first, and the stable sort keeps insertion
            // order for equal dates.
            options.sortWith(compareBy { it.resolveDate(lastClassDate, nextClassDate) })
        }

        // CUSTOM is appended after sorting so it always ends the list.
        if (showCustom) {
            options.add(ClassTypeOption.CUSTOM)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val context = parent?.context ?: error("context not found in adapter")
        val resourceHelper = SharedUtils.getResourceHelper(context)
        val binding = convertView?.let { it.tag as LayoutPickItemObjectBinding } ?: run {
            val inflater = LayoutInflater.from(context)
            LayoutPickItemObjectBinding.inflate(inflater, parent, false).also {
                it.root.tag = it
            }
        }

        val option = options[position]
        // Unlike the sort, this call gets null for both class dates when the user is not premium.
        val date = option.resolveDate(
            if (lastClassDate != null && isPremium) lastClassDate else null,
            if (nextClassDate != null && isPremium) nextClassDate else null,
        )
        // These entries are labelled with the weekday of their date.
        val label = when (option.ordinal) {
            // When no date resolves, these rows get a null label and title.
            2, 6 -> date?.dayOfWeek?.let {
                AppUtils.getDayOfWeekName(it, TextStyle.FULL)
            }
            else -> context.getString(option.labelRes)
        }
        binding.icon.setImageResource(option.iconRes)
        binding.icon.contentDescription = label
        binding.title.text = label
        // Only the last-class and next-class rows are premium-only; for non-premium users they get
        // the premium icon with explicit 20 dp square bounds.
        val isPremiumFeature = option.ordinal == ClassTypeOption.LAST_CLASS.ordinal ||
            option.ordinal == ClassTypeOption.NEXT_CLASS.ordinal
        val subtitleText = date?.let { AppUtils.formatDayMonth(it) }
        val subtitleIcon = if (isPremiumFeature && !isPremium) {
            ContextCompat.getDrawable(resourceHelper.context, R.drawable.ic_premium)?.also {
                val size = resourceHelper.dpToPixels(20f)
                it.setBounds(0, 0, size, size)
            }
        } else {
            null
        }
        // The colour and description are passed for every row, with or without the icon.
        val subtitleColor = resourceHelper.getThemeColor(R.color.colorPremium)
        val subtitleDescription = context.getString(R.string.hint_premiumFeature)
        binding.bindSubtitle(subtitleText, subtitleIcon, subtitleColor, subtitleDescription)
        return binding.root
    }

    override fun hasStableIds() = true

    override fun getItemId(position: Int) = getItem(position).ordinal.toLong()

    override fun getItem(position: Int) = options[position]

    override fun getCount() = options.size
}
