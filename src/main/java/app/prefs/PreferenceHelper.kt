/*
 * Gathers several unrelated callback roles in one class, several of them as no-ops: menu
 * callbacks, an edit-text summary provider, an instance provider, an open-helper factory, an event
 * listener and a loader factory. Only build reads variant. The companion builds a SavedStateHandle
 * from either a restored Bundle or a Bundle of defaults.
 */
package app.prefs

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.valmevel.torlatix.R
import events.EventListener
import loading.DefaultLoader
import loading.DelegatingLoader
import loading.Loader
import loading.LoaderFactory
import loading.LoaderRegistry
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import provider.InstanceProvider
import sqlframework.FrameworkOpenHelper
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import sqlite.OpenHelperFactory
import state.InitialState
import support.ProductDetailsHolder
import com.google.android.material.shape.ShapePath as ShapePathBuilder
import java.util.HashMap
import java.util.LinkedHashMap

open class PreferenceHelper(
    var variant: kotlin.Int
) : MenuCallback, Preference.SummaryProvider<Preference>, InstanceProvider, OpenHelperFactory, EventListener, LoaderFactory {

    constructor(variant: kotlin.Int, tag: kotlin.Any?) : this(variant)

    // Any value other than 1 ends up as variant 0.
    constructor(variant: kotlin.Int, extra: kotlin.Int) : this(if (variant != 1) 0 else 1)

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: kotlin.Boolean) {}

    override fun newInstance(): Any = InitialState()

    /**
     * Copies the context, name, callback and no-backup flag from config into a new
     * FrameworkOpenHelper.
     */
    override fun createViewHolder(config: OpenHelperConfig): OpenHelper =
        FrameworkOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory)

    /**
     * Only length is used: the path gets a straight line to (length, 0), so center and
     * interpolation have no effect.
     */
    fun appendEdge(length: kotlin.Float, center: kotlin.Float, interpolation: kotlin.Float, path: ShapePathBuilder) {
        path.lineTo(length, 0f)
    }

    override fun build(registry: LoaderRegistry): Loader {
        // Variant 28 yields a DelegatingLoader around a ProductDetailsHolder built from this
        // helper and 24, while any other variant, such as the 0 or 1 from the two-int constructor,
        // gets DefaultLoader(0).
        return when (variant) {
            28 -> DelegatingLoader(ProductDetailsHolder(this, 24), 0)
            else -> DefaultLoader(0)
        }
    }

    fun onDeleteClick() {}
    /**
     * A preference that is not an EditTextPreference throws ClassCastException, and null or empty
     * text shows the not_set string.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        if (TextUtils.isEmpty(editTextPreference.text)) {
            return editTextPreference.context.getString(R.string.not_set)
        }
        return editTextPreference.text
    }

    override fun onOpenSubMenu(menu: MenuModel): kotlin.Boolean {
        return false
    }

    override fun onStart() {}

    override fun onEvent(code: kotlin.Int, payload: kotlin.Any?) {}

    companion object {
        @JvmField
        var secondaryInstance: PreferenceHelper? = null
        @JvmField
        var defaultInstance: PreferenceHelper? = null

        @JvmStatic
        fun newMainViewModelLoader(savedInstanceState: Bundle?, paramsFromPreviousLoader: Bundle?): SavedStateHandle {
            // With no saved state, the previous loader's bundle, if present, seeds the handle, and
            // each key is copied into a HashMap, so entry order is not kept.
            return if(savedInstanceState == null) {
                if(paramsFromPreviousLoader == null) {
                    SavedStateHandle()
                } else {
                    val states = HashMap<String, Any?>()
                    val keys = paramsFromPreviousLoader.keySet()

                    for(key in keys) {
                        states[key.toString()] = paramsFromPreviousLoader[key.toString()]
                    }

                    SavedStateHandle(states)
                }
            } else {
                // The class loader is set before the lists are read, so their Parcelable values
                // unparcel with SavedStateHandle's loader.
                val classLoader = SavedStateHandle::class.java.classLoader!!
                savedInstanceState.classLoader = classLoader
                val keys = savedInstanceState.getParcelableArrayList<Parcelable>("keys")
                val values = savedInstanceState.getParcelableArrayList<Parcelable>("values")
                // Keys and values are parallel lists, so keys [a, b] with values [1, 2] give {a=1,
                // b=2} in that order, and a missing list or a size mismatch throws as an invalid
                // bundle.
                if(keys != null && values != null && keys.size == values.size) {
                    val states = LinkedHashMap<String, Any?>()
                    val size = keys.size
                    for(index in 0 until size) {
                        val key = keys[index] as String
                        states[key] = values[index]
                    }

                    SavedStateHandle(states)
                } else {
                    throw IllegalStateException("Invalid bundle passed as restored state".toString())
                }
            }
        }
    }

}
