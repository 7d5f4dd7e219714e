/*
 * Supplies the rows for list pickers and spinners, with one adapter class serving eight kinds of
 * items. The constructor that is called decides the kind: it stores the array or list in the
 * untyped items field and fixes mode to a code from 0 to 7. Every BaseAdapter method then branches
 * on mode and casts items back to the type that constructor accepted. getView reuses a recycled
 * row by reading the binding kept in its tag; otherwise it inflates a row, stores the binding
 * there, and fills it. Language mode adds a first row for the system language, so its counts and
 * positions shift by one.
 */
package attendance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.valmevel.torlatix.databinding.LayoutAttendanceModeObjectBinding
import com.valmevel.torlatix.databinding.LayoutFontDialogObjectBinding
import com.valmevel.torlatix.databinding.LayoutLanguageDialogObjectBinding
import com.valmevel.torlatix.databinding.LayoutPickItemObjectBinding
import com.valmevel.torlatix.databinding.LayoutSubjectSpinnerObjectBinding
import com.valmevel.torlatix.databinding.LayoutThemeDialogObjectBinding
import com.google.android.material.textview.MaterialTextView
import com.valmevel.torlatix.R
import app.core.SharedUtils
import app.widget.getFontResId
import app.torlatix.models.AttendanceCategory
import app.torlatix.models.AttendanceMode
import app.torlatix.models.ClassType
import app.torlatix.models.GradeType
import app.torlatix.models.Subject
import util.AppUtils
import app.widget.FontOption
import app.widget.Language
import app.widget.Theme
import app.widget.getThemeNameRes
import java.util.Locale
import kotlin.math.roundToInt

class PickerAdapter : BaseAdapter {

    // Selects which kind of items this adapter shows
    val mode: Int
    /**
     * Holds the constructor's argument as given, typed Any. Every read casts it by mode, so mode
     * and items must always stay paired. As a public JvmField it can also be read directly by
     * other code.
     */
    @JvmField val items: Any

    /**
     * The overloads are told apart by the array's element type; only subjects arrive as a List.
     */
    constructor(languages: Array<Language>) : super() {
        mode = 5
        items = languages
    }

    constructor(themes: Array<Theme>) : super() {
        mode = 6
        items = themes
    }

    constructor(attendanceCategories: Array<AttendanceCategory>) : super() {
        mode = 0
        items = attendanceCategories
    }

    constructor(attendanceModes: Array<AttendanceMode>) : super() {
        mode = 1
        items = attendanceModes
    }

    constructor(classTypes: Array<ClassType>) : super() {
        mode = 3
        items = classTypes
    }

    constructor(gradeTypes: Array<GradeType>) : super() {
        mode = 7
        items = gradeTypes
    }

    constructor(fonts: Array<FontOption>) : super() {
        mode = 4
        items = fonts
    }

    constructor(subjects: List<Subject>) : super() {
        mode = 2
        items = subjects
    }

    /**
     * Each branch casts items to the type its mode was built with, so a mismatched pair would
     * throw ClassCastException here first.
     */
    override fun getCount(): Int = when (mode) {
        0 -> (items as Array<AttendanceCategory>).size
        1 -> (items as Array<AttendanceMode>).size
        2 -> (items as List<*>).size
        3 -> (items as Array<ClassType>).size
        4 -> (items as Array<FontOption>).size
        // For example, three languages give a count of 4, with row 0 being the system entry and
        // rows 1 to 3 the languages.
        5 -> (items as Array<Language>).size + 1 // Extra entry for the system language
        6 -> (items as Array<Theme>).size
        else -> (items as Array<GradeType>).size
    }

    /**
     * Positions are used directly as indexes, so a position outside getCount throws instead of
     * returning null.
     */
    override fun getItem(position: Int): Any? = when (mode) {
        0 -> (items as Array<AttendanceCategory>)[position]
        1 -> (items as Array<AttendanceMode>)[position]
        // Each list element is cast to Subject, so a list holding anything else fails here.
        2 -> (items as List<*>)[position] as Subject
        3 -> (items as Array<ClassType>)[position]
        4 -> (items as Array<FontOption>)[position]
        // Row 0 returns null, which callers must read as the system language. Row n returns
        // languages[n - 1], matching the shifted count above.
        5 -> if (position == 0) null else (items as Array<Language>)[position - 1]
        6 -> (items as Array<Theme>)[position]
        else -> (items as Array<GradeType>)[position]
    }

    /**
     * Every mode except subjects returns the row position as its id.
     */
    override fun getItemId(position: Int): Long = when (mode) {
        0 -> position.toLong()
        1 -> position.toLong()
        // A subject's id is its uuidCode converted to Long, so it follows the subject rather than
        // the row. Two subjects sharing a code would share an id.
        2 -> ((items as List<*>)[position] as Subject).uuidCode.toLong()
        3 -> position.toLong()
        4 -> position.toLong()
        5 -> position.toLong()
        6 -> position.toLong()
        else -> position.toLong()
    }

    /**
     * Declared stable for every mode, even though outside mode 2 the id is only the position.
     */
    override fun hasStableIds() = true

    /**
     * Each branch resolves a context, reads the item, reuses or builds a binding, and then sets
     * every shown field. Setting every field matters because a recycled row still carries the
     * previous row's values.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View = when (mode) {
        // Attendance categories
        0 -> {
            // A null parent cannot supply a context, so this throws IllegalStateException instead
            // of inflating a row.
            val context = parent?.context ?: error("context not found in adapter")
            val item = (items as Array<AttendanceCategory>)[position]
            // The mode never changes, so a recycled row was built by this same branch and its tag
            // holds this binding type.
            val binding = if (convertView != null) {
                convertView.tag as LayoutPickItemObjectBinding
            } else {
                LayoutPickItemObjectBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                    // Storing the binding in the tag is what lets the recycled branch skip the
                    // child lookups.
                    root.tag = this
                }
            }
            with(binding) {
                val iconRes = AppUtils.getAttendanceIcon(item)
                icon.setImageResource(iconRes)
                // The icon's content description uses the same label as the title, so screen
                // readers announce the category name.
                icon.contentDescription = context.getString(AppUtils.getAttendanceLabelRes(item))
                title.setText(AppUtils.getAttendanceLabelRes(item))
            }
            binding.root
        }

        // Attendance modes
        1 -> {
            val context = parent?.context ?: error("context not found in adapter")
            val item = (items as Array<AttendanceMode>)[position]
            val binding = if (convertView != null) {
                convertView.tag as LayoutAttendanceModeObjectBinding
            } else run {
                // This row is inflated by id and its binding assembled by hand, checking each
                // required child.
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_attendance_mode_object, parent, false)
                // Id of the first required child that could not be found
                var missingId = R.id.imgIcon
                // Children are looked up one at a time, and missingId moves forward before each
                // next lookup. When one is absent, the throw below therefore names the first
                // missing child.
                val imgIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.imgIcon)
                if (imgIcon != null) {
                    missingId = R.id.txtDescription
                    val txtDescription =
                        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtDescription)
                    if (txtDescription != null) {
                        missingId = R.id.txtTitle
                        val txtTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtTitle)
                        if (txtTitle != null) {
                            val root = view as ConstraintLayout
                            return@run LayoutAttendanceModeObjectBinding(root, imgIcon, txtDescription, txtTitle)
                                .also { root.tag = it }
                        }
                    }
                }
                // This is reached only when a lookup failed; getResourceName turns missingId into
                // its resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            with(binding) {
                // This when has a branch for each AttendanceMode value and no else, so a new value
                // needs a branch here and in the description below.
                imgIcon.setImageResource(
                    when (item) {
                        AttendanceMode.Subject_Grouping ->
                            R.drawable.ic_drawer_subjects
                        AttendanceMode.Daily_Grouping ->
                            R.drawable.ic_today
                    }
                )
                imgIcon.contentDescription = context.getString(
                    AppUtils.getGroupingTitleRes(item)
                )
                txtTitle.setText(AppUtils.getGroupingTitleRes(item))
                txtDescription.setText(
                    when (item) {
                        AttendanceMode.Subject_Grouping -> R.string.hint_attendanceSubject
                        AttendanceMode.Daily_Grouping -> R.string.hint_attendanceDay
                    }
                )
            }
            binding.root
        }

        // Load in subjects
        2 -> {
            val context = parent?.context ?: error("context not found in adapter")
            // The resource helper is needed to turn the subject's color resource into a color
            // value.
            val themeHelper = SharedUtils.getResourceHelper(context)
            val item = (items as List<*>)[position] as Subject
            val binding = if (convertView != null) {
                convertView.tag as LayoutSubjectSpinnerObjectBinding
            } else run {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_subject_spinner_object, parent, false)
                // Id of the first required child that could not be found
                var missingId = R.id.imgSubject
                val imgSubject = ViewBindings.findChildViewById<ImageView>(view, R.id.imgSubject)
                if (imgSubject != null) {
                    missingId = R.id.txtSubjectName
                    val txtSubjectName =
                        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtSubjectName)
                    if (txtSubjectName != null) {
                        val root = view as ConstraintLayout
                        return@run LayoutSubjectSpinnerObjectBinding(root, imgSubject, txtSubjectName)
                            .also { root.tag = it }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // The subject's color is resolved once and used for both the icon tint and the name
            // text.
            val colorInt = themeHelper.getThemeColor(item.color.colorRes)
            with(binding) {
                // Set the color
                imgSubject.setColorFilter(colorInt)
                // Set title and color
                txtSubjectName.apply {
                    text = item.title
                    setTextColor(colorInt)
                }
            }
            binding.root
        }

        // Class types
        3 -> {
            val context = parent?.context ?: error("context not found in adapter")
            // Class types reuse the pick item layout of mode 0, but take their icon and label from
            // the item's own fields instead of AppUtils.
            val item = (items as Array<ClassType>)[position]
            val binding = if (convertView != null) {
                convertView.tag as LayoutPickItemObjectBinding
            } else {
                LayoutPickItemObjectBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                    root.tag = this
                }
            }
            with(binding) {
                val iconRes = item.iconRes
                icon.setImageResource(iconRes)
                icon.contentDescription = context.getString(item.labelRes)
                title.setText(item.labelRes)
            }
            binding.root
        }

        // Fonts
        4 -> {
            val context = parent?.context ?: error("context not found in adapter")
            val item = (items as Array<FontOption>)[position]
            val binding = if (convertView != null) {
                convertView.tag as LayoutFontDialogObjectBinding
            } else {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_font_dialog_object, parent, false)
                // The font row has a single required child, so a missing one throws at once with
                // that child's id.
                val txtFontName = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtFontName)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.txtFontName)
                    )
                val root = view as ConstraintLayout
                LayoutFontDialogObjectBinding(root, txtFontName).also { root.tag = it }
            }
            with(binding) {
                // Rows are numbered, not named. Position 0 shows the text_fontStyle string
                // followed by 1, and position 2 the same string followed by 3. String.format here
                // uses the default locale.
                val fontNum = position + 1
                val fontName = String.format("%s %d", context.getString(R.string.text_fontStyle), fontNum)
                txtFontName.text = fontName
                // Below API 26 the typeface is not set here, so the row keeps the face from its
                // layout.
                if (SharedUtils.isApiAtLeast26()) {
                    val fontId = item.getFontResId()
                    // When getFontResId gives null, the typeface is set to null, which TextView
                    // treats as its default face.
                    txtFontName.typeface = fontId?.let { ResourcesCompat.getFont(context, it) }
                }
            }
            binding.root
        }

        // Languages, the first entry being the system language
        5 -> {
            val context = parent?.context ?: error("context not found in adapter")
            // This applies the same one-row shift as getItem: row 0 has no Language, and row n
            // reads languages[n - 1].
            val language: Language? = if (position == 0) null else (items as Array<Language>)[position - 1]
            val binding = if (convertView != null) {
                convertView.tag as LayoutLanguageDialogObjectBinding
            } else run {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_language_dialog_object, parent, false)
                // Id of the first required child that could not be found
                var missingId = R.id.txtLanguageFlag
                val txtLanguageFlag =
                    ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtLanguageFlag)
                if (txtLanguageFlag != null) {
                    missingId = R.id.txtLanguageName
                    val txtLanguageName =
                        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtLanguageName)
                    if (txtLanguageName != null) {
                        missingId = R.id.txtTranslationProgress
                        val txtTranslationProgress =
                            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtTranslationProgress)
                        if (txtTranslationProgress != null) {
                            val root = view as ConstraintLayout
                            return@run LayoutLanguageDialogObjectBinding(
                                root, txtLanguageFlag, txtLanguageName, txtTranslationProgress
                            ).also { root.tag = it }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            with(binding) {
                val name = txtLanguageName
                val flag = txtLanguageFlag
                val translationProgress = txtTranslationProgress
                // The system entry has a fixed flag text and uses the theme_system string as its
                // name.
                if (language == null) {
                    flag.text = "\uD83C\uDFC1"
                    name.text = context.getString(R.string.theme_system)
                    // The progress text is both hidden and cleared, because a reused row may still
                    // hold a language's percentage.
                    translationProgress.visibility = View.GONE
                    translationProgress.text = null
                } else {
                    // The flag text is picked by the language's ordinal, so reordering Language
                    // values changes which flag each one gets. An ordinal above 28 throws.
                    flag.text = when (language.ordinal) {
                        0, 2 -> "\uD83C\uDDFA\uD83C\uDDF8"
                        1 -> "\uD83C\uDDEC\uD83C\uDDE7"
                        3 -> "\uD83C\uDDF8\uD83C\uDDE6"
                        4 -> "\uD83C\uDDEA\uD83C\uDDEC"
                        5 -> "\uD83C\uDDE6\uD83C\uDDFF"
                        6 -> "\uD83C\uDDED\uD83C\uDDF0"
                        7 -> "\uD83C\uDDE7\uD83C\uDDE9"
                        8 -> "\uD83C\uDDE9\uD83C\uDDEA"
                        9 -> "\uD83C\uDDEA\uD83C\uDDF8"
                        10 -> "\uD83C\uDDEE\uD83C\uDDF7"
                        11 -> "\uD83C\uDDEB\uD83C\uDDF7"
                        12 -> "\uD83C\uDDEE\uD83C\uDDF3"
                        13 -> "\uD83C\uDDED\uD83C\uDDF7"
                        14 -> "\uD83C\uDDE6\uD83C\uDDF2"
                        15 -> "\uD83C\uDDEE\uD83C\uDDE9"
                        16 -> "\uD83C\uDDEE\uD83C\uDDF9"
                        17 -> "\uD83C\uDDF0\uD83C\uDDF7"
                        18 -> "\uD83C\uDDF2\uD83C\uDDFE"
                        19 -> "\uD83C\uDDF3\uD83C\uDDF1"
                        20 -> "\uD83C\uDDF5\uD83C\uDDF1"
                        21 -> "\uD83C\uDDF5\uD83C\uDDF9"
                        22 -> "\uD83C\uDDE7\uD83C\uDDF7"
                        23 -> "\uD83C\uDDF7\uD83C\uDDF4"
                        24 -> "\uD83C\uDDF7\uD83C\uDDFA"
                        25 -> "\uD83C\uDDF9\uD83C\uDDED"
                        26 -> "\uD83C\uDDF9\uD83C\uDDF7"
                        27 -> "\uD83C\uDDFA\uD83C\uDDE6"
                        28 -> "\uD83C\uDDFB\uD83C\uDDF3"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Set the name
                    val locale = Locale.forLanguageTag(language.languageTag)
                    // displayName is written in the device's default locale, not in the listed
                    // language itself.
                    name.text = locale.displayName
                    // Set translation percentage
                    translationProgress.visibility = View.VISIBLE
                    // For example, translationProgress 0.876 times 100 is 87.6, which rounds to
                    // 88. Joined with the text_percent string, that value fills the
                    // text_translationProgress template.
                    translationProgress.text = context.getString(
                        R.string.text_translationProgress,
                        String.format(
                            "%d%s",
                            (language.translationProgress * 100.0).roundToInt(),
                            context.getString(R.string.text_percent)
                        )
                    )
                }
            }
            binding.root
        }

        // Themes
        6 -> {
            val context = parent?.context ?: error("context not found in adapter")
            // The helper resolves the theme's color resources into color values for the preview
            // images.
            val themeHelper = SharedUtils.getResourceHelper(context)
            val theme = (items as Array<Theme>)[position]
            val binding = if (convertView != null) {
                convertView.tag as LayoutThemeDialogObjectBinding
            } else run {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_theme_dialog_object, parent, false)
                // Id of the first required child that could not be found
                var missingId = R.id.txtFontStyle
                // This uses the same first-missing-child tracking as the other hand-built
                // bindings, here across five children.
                val txtFontStyle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtFontStyle)
                if (txtFontStyle != null) {
                    missingId = R.id.txtThemeName
                    val txtThemeName = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtThemeName)
                    if (txtThemeName != null) {
                        missingId = R.id.viewPrimary
                        val viewPrimary = ViewBindings.findChildViewById<ImageView>(view, R.id.viewPrimary)
                        if (viewPrimary != null) {
                            missingId = R.id.viewSecondary
                            val viewSecondary = ViewBindings.findChildViewById<ImageView>(view, R.id.viewSecondary)
                            if (viewSecondary != null) {
                                missingId = R.id.viewThemeColors
                                val viewThemeColors =
                                    ViewBindings.findChildViewById<FrameLayout>(view, R.id.viewThemeColors)
                                if (viewThemeColors != null) {
                                    val root = view as ConstraintLayout
                                    return@run LayoutThemeDialogObjectBinding(
                                        root, txtFontStyle, txtThemeName, viewPrimary, viewSecondary, viewThemeColors
                                    ).also { root.tag = it }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            with(binding) {
                // Set the theme name
                txtThemeName.setText(theme.getThemeNameRes())
                // Set the primary color
                val primaryRes = when (theme.ordinal) {
                    // Theme ordinals 0 to 5 pick fixed primary and secondary colors here and in
                    // the list below. Any other ordinal throws, so a new Theme value needs an
                    // entry in both lists.
                    0 -> R.color.studyPrimary
                    1 -> R.color.newspaperPrimary
                    2 -> R.color.rosePrimary
                    3 -> R.color.businessPrimary
                    4 -> R.color.galaxyPrimary
                    5 -> R.color.naturePrimary
                    else -> throw NoWhenBranchMatchedException()
                }
                // The primary color tints the first preview image, and the secondary color below
                // tints the second.
                val primaryColor = themeHelper.getThemeColor(primaryRes)
                viewPrimary.setColorFilter(primaryColor)
                // Set the secondary color
                val secondaryRes = when (theme.ordinal) {
                    0 -> R.color.studySecondary
                    1 -> R.color.newspaperSecondary
                    2 -> R.color.roseSecondary
                    3 -> R.color.businessSecondary
                    4 -> R.color.galaxySecondary
                    5 -> R.color.natureSecondary
                    else -> throw NoWhenBranchMatchedException()
                }
                val secondaryColor = themeHelper.getThemeColor(secondaryRes)
                viewSecondary.setColorFilter(secondaryColor)
                // Load the font
                if (SharedUtils.isApiAtLeast26()) {
                    // The label is drawn in the font SharedUtils pairs with the theme. A null font
                    // id resets the typeface to null.
                    txtFontStyle.typeface = SharedUtils.getFontForTheme(theme).getFontResId()
                        ?.let { ResourcesCompat.getFont(context, it) }
                } else {
                    // Below API 26 the font sample is hidden rather than shown in the default
                    // face.
                    txtFontStyle.visibility = View.GONE
                }
            }
            binding.root
        }

        // Grade types
        else -> {
            // Any mode not handled above lands here, so items must then be a GradeType array.
            val context = parent?.context ?: error("context not found in adapter")
            val item = (items as Array<GradeType>)[position]
            val binding = if (convertView != null) {
                convertView.tag as LayoutPickItemObjectBinding
            } else {
                LayoutPickItemObjectBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                    root.tag = this
                }
            }
            // Like class types, the icon and label come from the grade type itself, and the label
            // also serves as the icon's content description.
            with(binding) {
                val iconRes = item.iconRes
                icon.setImageResource(iconRes)
                icon.contentDescription = context.getString(item.labelRes)
                title.setText(item.labelRes)
            }
            binding.root
        }
    }
}
