package app.data

import android.content.Context
import android.content.SharedPreferences
import app.ui.BaseActivity
import kotlinx.serialization.json.Json

/**
 * The cache helpers of the sign-in and sign-up screens: the app's cache store, the JSON format
 * its values are kept in, and what happens once an account is signed in.
 */
object AppUtils {
    /** The format of the cached values (see CacheStore). */
    @JvmStatic
    val json: Json
        get() = app.data.json

    /** The app's cache store, where a purchase made before signing in is kept. */
    @JvmStatic
    fun preferences(context: Context): SharedPreferences = context.getAppSharedPreferences()

    /**
     * After signing in or up: the purchase kept from before belongs to the account now, so the
     * cache no longer keeps it.
     */
    @JvmStatic
    fun onAuthenticated(activity: BaseActivity) {
        activity.saveAnonymousPurchase()
    }
}
