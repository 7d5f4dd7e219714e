@file:JvmName("FontResources")

package app.widget

import com.valmevel.torlatix.R

/**
 * The font resource (res/font/<name>) of this option; null for the system font, so the view keeps
 * its default typeface.
 */
fun FontOption.getFontResId(): Int? =
    when (this) {
        FontOption.SYSTEM -> null
        FontOption.GOOGLE_SANS -> R.font.google_sans
        FontOption.BITTER -> R.font.bitter
        FontOption.DOSIS -> R.font.dosis
        FontOption.MUSEO_MODERNO -> R.font.museo_moderno
        FontOption.GRAND_STANDER -> R.font.grandstander
        FontOption.EL_MESSIRI -> R.font.el_messiri
        FontOption.Almarai -> R.font.almarai
        FontOption.TAJAWAL -> R.font.tajawal
        FontOption.VAZIRMATN -> R.font.vazirmatn
    }
