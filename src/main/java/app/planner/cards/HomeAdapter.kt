/*
 * Builds and draws the home feed: a single RecyclerView list mixing section headers, an ad, an
 * announcement, status cards, exams, events, assignments and tasks. Callers set the public data
 * and listener fields and then call rebuildItems. rebuildItems flattens the fields into one list
 * and hands it to ListAdapter, which diffs it with the supplied ItemCallback. getItemViewType maps
 * each item's runtime class to a HomeItemType ordinal. onCreateViewHolder turns that ordinal back
 * into a layout and holder, and onBindViewHolder fills the holder and attaches the matching
 * listener. Changing a data field alone does not refresh the screen.
 */
package app.planner.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.assignments.AssignmentViewHolder
import app.assignments.ListEntry
import app.calendar.NativeAdViewHolder
import app.core.setTooltipTextCompat
import app.draft.AppUtils
import app.exam.ui.ExamListener
import app.exam.ui.ExamViewHolder
import app.core.SharedUtils.getResourceHelper as resourceHelper
import ads.AdItem
import app.torlatix.models.Announcement
import app.torlatix.models.Assignment
import app.torlatix.models.Event
import app.torlatix.models.Exam
import app.torlatix.models.Holiday
import models.Purchase2 as Purchase
import app.torlatix.models.Task2
import app.tasks.bind.TaskActionListener
import app.tasks.bind.TaskViewHolder
import app.ui.CourseLabelViewHolder
import app.ui.HeaderItem
import app.widget.getEventTitle
import app.widget.lifetimeSkus
import coil.load
import com.valmevel.torlatix.R
import java.io.File
import java.time.format.FormatStyle

/**
 * The adapter keeps no list of its own; identity and content equality for diffs come entirely from
 * the passed ItemCallback.
 */
class HomeAdapter(itemConfig: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(itemConfig) {

    /**
     * eventList holds exams; rebuildItems places them under EXAMS_HEADER.
     */
    @JvmField var eventList: List<Exam> = emptyList()
    @JvmField var assignmentList: List<Assignment> = emptyList()
    @JvmField var taskList: List<Task2> = emptyList()
    @JvmField var infoList: List<Task2> = emptyList()
    /**
     * adHeader and announcement each add at most one row, preceded by their own header, when
     * non-null.
     */
    @JvmField var adHeader: AdItem? = null
    @JvmField var announcement: Announcement? = null

    /**
     * The flags and objects from here to premiumPurchase are read only through specialItems, which
     * turns them into status cards.
     */
    @JvmField var semesterStarted = false
    @JvmField var semesterEnded = false
    @JvmField var holiday: Holiday? = null
    @JvmField var premiumPurchase: Purchase? = null

    /**
     * Listeners are read during binding, so a changed listener reaches only holders bound
     * afterwards.
     */
    @JvmField var eventListener: ExamListener? = null
    @JvmField var holidayListener: AgendaActions? = null
    @JvmField var infoListener: AgendaActions? = null
    @JvmField var assignmentListener: ListEntry? = null
    @JvmField var taskListener: TaskActionListener? = null
    @JvmField var announcementListener: AgendaActions? = null

    /**
     * Ids come from each model's own hash field. The ad and the announcement use fixed negative
     * constants, which stay unique because rebuildItems adds at most one of each.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = getItem(position)) {
            is HeaderItem -> item.headerId
            is AdItem -> -9990L
            is Announcement -> -9991L
            is SpecialItem -> item.id
            is Exam -> item.uuidHashCode
            is Event -> item.uuidHash
            is Assignment -> item.hash
            is Task2 -> item.idHash
            else -> {
                // Items of any other class get NO_ID.
                RecyclerView.NO_ID
            }
        }
    }

    /**
     * The returned ordinal is turned back into the enum with HomeItemType.entries in
     * onCreateViewHolder, so the two methods must keep using the same enum.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is HeaderItem -> HomeItemType.ITEM_HEADER.ordinal
            is AdItem -> HomeItemType.ITEM_AD.ordinal
            is Announcement -> HomeItemType.ITEM_ANNOUNCEMENT.ordinal
            is SpecialItem -> HomeItemType.ITEM_INFORMATION.ordinal
            is Exam -> HomeItemType.ITEM_EXAM.ordinal
            is Event -> HomeItemType.ITEM_EVENT.ordinal
            is Assignment -> HomeItemType.ITEM_ASSIGNMENT.ordinal
            is Task2 -> HomeItemType.ITEM_TASK.ordinal
            else -> HomeItemType.ITEM_HEADER.ordinal
        }
    }

    /**
     * Each branch casts the holder with as?, so a holder of an unexpected type is skipped silently
     * instead of crashing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item is HeaderItem) {
            val header = holder as? CourseLabelViewHolder
            header?.let {
                it.applyMargins(true)
                it.bind(item)
            }
        } else if (item is AdItem) {
            val ad = holder as? NativeAdViewHolder
            ad?.bindNativeAd(item)
        } else if (item is Announcement) {
            val ad = holder as? AnnouncementViewHolder
            ad?.let { it ->
                it.announcement = item
                // The image is an attachment file keyed by the announcement id; coil loads it with
                // a 100 ms crossfade and a 104 dp size converted to pixels.
                val view = it.itemView
                // load the announcement's attached image into the card
                var file: File? = null
                if (item != null) {
                    file = AppUtils.getAttachmentFile(view.context, item.id, "announcements")
                }
                val binding = it.binding
                binding.imageView.load(file) {
                    crossfade(100)
                    size(resourceHelper(view.context).dpToPixels(104f))
                }
                binding.txtTitle.text = item.title
                binding.txtSubtitle.text = item.message
                val actionText = item.action
                // The dismiss button shows the announcement's own dismiss text, falling back to
                // the hide string when that text is null or empty.
                binding.btnAction1.apply {
                    text =
                        if (item.dismiss == null || item.dismiss.isEmpty()) view.context.getString(
                            R.string.action_hide
                        ) else item.dismiss
                }
                // The second button appears only when the announcement has non-empty action text;
                // otherwise it is GONE.
                val hasText = actionText != null && actionText.isNotEmpty()
                val visibility = if (hasText) View.VISIBLE else View.GONE
                binding.btnAction2.visibility = visibility
                binding.btnAction2.text = actionText

                it.listener = announcementListener
            }
        } else if (item is SpecialItem) {
            val special = holder as? ItemViewHolder
            // holder.item is set only for HOLIDAY and PREMIUM_START. Other statuses keep whatever
            // a recycled holder held before, which their branches below never read.
            special?.let { holder ->
                when (item) {
                    SpecialItem.HOLIDAY -> {
                        holder.item = holiday
                    }

                    SpecialItem.PREMIUM_START -> {
                        holder.item = premiumPurchase
                    }

                    else -> {}
                }
                holder.status = item
                val infoItem = item
                val view = holder.itemView
                val binding = holder.binding
                // Every branch sets the visibility of all five views because holders are recycled
                // across statuses. A holder that showed PREMIUM_START, with btnAction2 GONE, must
                // show that button again when reused for SEMESTER_START.
                if (infoItem == SpecialItem.SEMESTER_START) {
                    binding.imageView.visibility = View.VISIBLE
                    binding.txtTitle.visibility = View.VISIBLE
                    binding.txtSubtitle.visibility = View.VISIBLE
                    binding.btnAction1.visibility = View.VISIBLE
                    binding.btnAction2.visibility = View.VISIBLE
                    // A failed image load is caught and reported, so the card still gets its texts
                    // and buttons.
                    try {
                        binding.imageView.setImageResource(R.drawable.ico1)
                    } catch (error: Exception) {
                        com.google.android.material.datepicker.i_2.r(error, error)
                    }

                    binding.txtTitle.setText(R.string.title_semesterStarted)
                    binding.txtSubtitle.setText(R.string.text_semesterStarted)
                    binding.btnAction1.setText(R.string.action_changeDate)
                    binding.btnAction1.contentDescription =
                        view.context.getString(R.string.action_changeStartDate)
                    binding.btnAction2.setText(R.string.word_semesters)
                    binding.btnAction2.contentDescription =
                        view.context.getString(R.string.action_goToSemesters)
                    // The content descriptions set just above double as tooltip texts, so both
                    // buttons announce and show the same wording.
                    setTooltipTextCompat(
                        binding.btnAction1,
                        binding.btnAction1.contentDescription
                    )
                    setTooltipTextCompat(
                        binding.btnAction2,
                        binding.btnAction2.contentDescription
                    )
                } else if (infoItem == SpecialItem.SEMESTER_END) {
                    binding.imageView.visibility = View.VISIBLE
                    binding.txtTitle.visibility = View.VISIBLE
                    binding.txtSubtitle.visibility = View.VISIBLE
                    binding.btnAction1.visibility = View.VISIBLE
                    binding.btnAction2.visibility = View.VISIBLE
                    try {
                        binding.imageView.setImageResource(R.drawable.ico3)
                    } catch (error: Exception) {
                        com.google.android.material.datepicker.i_2.r(error, error)
                    }

                    binding.txtTitle.setText(R.string.title_semesterEnded)
                    binding.txtSubtitle.setText(R.string.text_semesterEnded)
                    binding.btnAction1.setText(R.string.action_changeDate)
                    binding.btnAction1.contentDescription =
                        view.context.getString(R.string.action_changeEndDate)
                    binding.btnAction2.setText(R.string.word_semesters)
                    binding.btnAction2.contentDescription =
                        view.context.getString(R.string.action_goToSemesters)
                    setTooltipTextCompat(
                        binding.btnAction1,
                        binding.btnAction1.contentDescription
                    )
                    setTooltipTextCompat(
                        binding.btnAction2,
                        binding.btnAction2.contentDescription
                    )
                } else {
                    // The holiday card needs a Holiday in holder.item. If the holiday field was
                    // null at bind time, this check fails and the card falls through to the
                    // all-hidden branch.
                    if (infoItem == SpecialItem.HOLIDAY && holder.item is Holiday) {
                        binding.imageView.visibility = View.VISIBLE
                        binding.txtTitle.visibility = View.VISIBLE
                        binding.txtSubtitle.visibility = View.VISIBLE
                        binding.btnAction1.visibility = View.VISIBLE
                        binding.btnAction2.visibility = View.VISIBLE
                        val event = holder.item as Holiday
                        try {
                            binding.imageView.setImageResource(R.drawable.ico4)
                        } catch (error: Exception) {
                            com.google.android.material.datepicker.i_2.r(error, error)
                        }

                        binding.txtTitle.text = event.title
                        binding.txtSubtitle.setText(R.string.text_holidayDay)
                        binding.btnAction1.setText(R.string.action_restoreEvents)
                        binding.btnAction1.contentDescription =
                            view.context.getString(R.string.action_restoreCanceledEvents)
                        binding.btnAction2.setText(R.string.word_holidays)
                        binding.btnAction2.contentDescription =
                            view.context.getString(R.string.action_goToHolidays)
                        setTooltipTextCompat(
                            binding.btnAction1,
                            binding.btnAction1.contentDescription
                        )
                        setTooltipTextCompat(
                            binding.btnAction2,
                            binding.btnAction2.contentDescription
                        )
                    } else if (infoItem == SpecialItem.PREMIUM_START && holder.item is Purchase) {
                        binding.imageView.visibility = View.VISIBLE
                        binding.txtTitle.visibility = View.VISIBLE
                        binding.txtSubtitle.visibility = View.VISIBLE
                        binding.btnAction1.visibility = View.VISIBLE
                        // The premium card uses one action only, so the second button is hidden.
                        binding.btnAction2.visibility = View.GONE
                        val purchase = holder.item as Purchase
                        try {
                            binding.imageView.setImageResource(R.drawable.ico2)
                        } catch (error: Exception) {
                            com.google.android.material.datepicker.i_2.r(error, error)
                        }

                        // With a lifetime SKU, the subtitle is the thanks text plus the
                        // premium-forever text. A subscription with an expiry date gets the thanks
                        // text plus the until-text with the date in MEDIUM style. Without an
                        // expiry date, the thanks text stands alone.
                        val thanks = view.context.getString(R.string.title_thanksForSupport)
                        var description = thanks
                        if (purchase.productId in lifetimeSkus) {
                            description =
                                "$description ${view.context.getString(R.string.text_premiumForever)}"
                        } else {
                            val expiryDate = purchase.expiryDate
                            if (expiryDate != null) {
                                val date = expiryDate.toLocalDate()
                                val expiryDateText =
                                    AppUtils.formatDateStyled(date, FormatStyle.MEDIUM)
                                description = "$description ${
                                    view.context.getString(
                                        R.string.text_premiumUntil,
                                        expiryDateText
                                    )
                                }"
                            }
                        }

                        binding.txtTitle.setText(R.string.title_premiumMember)
                        binding.txtSubtitle.text = description
                        binding.btnAction1.setText(R.string.action_details)
                        binding.btnAction1.contentDescription =
                            view.context.getString(R.string.action_details)
                        setTooltipTextCompat(
                            binding.btnAction1,
                            binding.btnAction1.contentDescription
                        )
                    } else {
                        // Any status whose data check failed ends up as an empty card, with every
                        // view GONE.
                        binding.imageView.visibility = View.GONE
                        binding.txtTitle.visibility = View.GONE
                        binding.txtSubtitle.visibility = View.GONE
                        binding.btnAction1.visibility = View.GONE
                        binding.btnAction2.visibility = View.GONE
                    }
                }

                // Every status card shares holidayListener as its presenter, whatever its status.
                holder.presenter = holidayListener
            }
        } else if (item is Exam) {
            val exam = holder as? ExamViewHolder
            exam?.let {
                it.bind(item)
                it.listener = eventListener
            }
        } else if (item is Event) {
            val event = holder as? EventViewHolder
            event?.let { holder ->
                holder.event = item
                val context = holder.itemView.context
                val res = resourceHelper(context)
                val subject = item.self
                val binding = holder.binding
                // Start and end times use the SHORT time style of the formatter in AppUtils.
                binding.startTime.text = AppUtils.formatTime(item.startTime, FormatStyle.SHORT)
                binding.endTime.text = AppUtils.formatTime(item.endTime, FormatStyle.SHORT)
                binding.title.text = getEventTitle(item)
                val location = subject.location
                // A null or empty location is shown as a dash.
                binding.location.text =
                    if (!location.isNullOrEmpty()) location else "-"
                val url = subject.location
                // A location that AppUtils treats as a URL becomes a clickable open-url action in
                // the primary color. Any other text is shown as-is in the subtitle color and is
                // not clickable.
                if (AppUtils.isUrl(url)) {
                    binding.urlText.setText(R.string.action_openUrl)
                    binding.urlText.setTextColor(res.getThemeColor(R.attr.colorPrimary))
                    binding.urlText.isClickable = true
                } else {
                    binding.urlText.text = if (!url.isNullOrEmpty()) url else "-"
                    binding.urlText.setTextColor(res.getThemeColor(R.color.colorSubtitle))
                    binding.urlText.isClickable = false
                }
                binding.icon.setImageResource(subject.type.iconRes)
                // The icon and its tint default to the primary theme color and switch to the
                // subject's color attribute when the event's subject has a color.
                var colorRes = R.attr.colorPrimary
                subject.subject?.color?.let {
                    colorRes = it.colorAttr
                }
                val themeColor = res.getThemeColor(colorRes)
                binding.icon.setColorFilter(themeColor)
                binding.iconTint.setColorFilter(themeColor)
                // Events receive infoListener, not a separate event listener.
                holder.actions = infoListener
            }
        } else if (item is Assignment) {
            val assignment = holder as? AssignmentViewHolder
            assignment?.let {
                it.bind(item)
                it.listItem = assignmentListener
            }
        } else if (item is Task2) {
            val assignment = holder as? TaskViewHolder
            assignment?.let {
                it.bind(item)
                it.listener = taskListener
            }
        }
    }

    /**
     * Announcements and status cards share one info layout, and exams and events share one event
     * layout, but each pair gets a different holder class. Both whens cover the whole enum, so a
     * new HomeItemType needs a branch in each.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // entries[viewType] would throw for an index outside the enum. Only values from
        // getItemViewType reach here.
        val itemType = HomeItemType.entries[viewType]
        val resId = when (itemType) {
            HomeItemType.ITEM_HEADER -> R.layout.layout_header_object
            HomeItemType.ITEM_AD -> R.layout.layout_ad_object
            HomeItemType.ITEM_ANNOUNCEMENT -> R.layout.layout_info_object
            HomeItemType.ITEM_INFORMATION -> R.layout.layout_info_object
            HomeItemType.ITEM_EXAM -> R.layout.layout_event_object
            HomeItemType.ITEM_EVENT -> R.layout.layout_event_object
            HomeItemType.ITEM_ASSIGNMENT -> R.layout.layout_assignment_object
            HomeItemType.ITEM_TASK -> R.layout.layout_task_object
        }
        val itemView = inflater.inflate(resId, parent, false)
        val vh = when (itemType) {
            HomeItemType.ITEM_HEADER -> {
                CourseLabelViewHolder(itemView)
            }

            HomeItemType.ITEM_AD -> {
                NativeAdViewHolder(itemView)
            }

            HomeItemType.ITEM_ANNOUNCEMENT -> {
                AnnouncementViewHolder(itemView)
            }

            HomeItemType.ITEM_INFORMATION -> {
                ItemViewHolder(itemView)
            }

            HomeItemType.ITEM_EXAM -> {
                ExamViewHolder(itemView)
            }

            HomeItemType.ITEM_EVENT -> {
                EventViewHolder(itemView)
            }

            HomeItemType.ITEM_ASSIGNMENT -> {
                AssignmentViewHolder(itemView)
            }

            HomeItemType.ITEM_TASK -> {
                TaskViewHolder(itemView)
            }
        }
        return vh
    }

    /**
     * Sections always appear in this fixed order, and each gets its header only when non-empty.
     * With no ad, an announcement, no status cards and two exams, the list is ANNOUNCEMENT_HEADER,
     * the announcement, EXAMS_HEADER, exam, exam: five rows.
     */
    fun rebuildItems() {
        // A fresh list is built on each call because ListAdapter ignores a submit of the list
        // instance it already holds.
        val adapterItemList = ArrayList<Any>()

        if (adHeader != null) {
            adapterItemList.add(HeaderItem.AD_HEADER)
            // The field is a mutable var, so Kotlin cannot smart-cast it after the null check,
            // hence the !!.
            adapterItemList.add(adHeader!!)
        }
        if (announcement != null) {
            adapterItemList.add(HeaderItem.ANNOUNCEMENT_HEADER)
            adapterItemList.add(announcement!!)
        }
        // specialItems is recomputed on every access, so this check and the addAll below each
        // build their own copy from the same fields.
        if (specialItems.isNotEmpty()) {
            adapterItemList.add(HeaderItem.INFO_HEADER)
            adapterItemList.addAll(specialItems)
        }
        if (eventList.isNotEmpty()) {
            adapterItemList.add(HeaderItem.EXAMS_HEADER)
            adapterItemList.addAll(eventList)
        }
        if (assignmentList.isNotEmpty()) {
            adapterItemList.add(HeaderItem.CLASSES_HEADER)
            adapterItemList.addAll(assignmentList)
        }
        if (taskList.isNotEmpty()) {
            adapterItemList.add(HeaderItem.ASSIGNMENTS_HEADER)
            adapterItemList.addAll(taskList)
        }
        if (infoList.isNotEmpty()) {
            adapterItemList.add(HeaderItem.TASKS_HEADER)
            adapterItemList.addAll(infoList)
        }

        // submitList diffs against the current list in the background and applies the changes when
        // done, so the visible rows may lag this call briefly.
        submitList(adapterItemList)
    }

    /**
     * Cards are listed in a fixed order: premium, semester start, semester end, holiday. With
     * premiumPurchase and holiday set and both flags false, the list is PREMIUM_START, HOLIDAY.
     * The flags are independent, so both semester cards can appear together.
     */
    val specialItems: ArrayList<SpecialItem>
        get() {
            val list = ArrayList<SpecialItem>()
            if (premiumPurchase != null) {
                list.add(SpecialItem.PREMIUM_START)
            }

            if (semesterStarted) {
                list.add(SpecialItem.SEMESTER_START)
            }

            if (semesterEnded) {
                list.add(SpecialItem.SEMESTER_END)
            }

            if (holiday != null) {
                list.add(SpecialItem.HOLIDAY)
            }
            return list
        }
}
