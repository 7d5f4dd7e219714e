package app.widget

import androidx.lifecycle.MutableLiveData
import app.data.PickerType
import app.torlatix.models.Poll
import com.valmevel.torlatix.App
import org.json.JSONException
import app.crash.CrashReporter
import app.json.JsonCodec
import app.config.Config
import app.config.cache.ParameterReader

class FeatureFlagRefresher(private val app: App) {

    /**
     * Each flag has its own try, so one failure does not stop the rest. LiveData is set only on
     * change, sparing observers a repeat notification.
     */
    suspend fun refresh() {
        try {
            val enabled = Config.instance().getBoolean("poll_enabled")
            if (app.layoutState.value != enabled) {
                (app.layoutState as MutableLiveData<Boolean>).value = enabled
            }
        } catch (e: Exception) {
            ErrorReporter.report(e, e)
        }

        // This read is outside any try, so a failure here skips less_ads and picker_type.
        val pollJson = Config.instance().handler.getString("available_poll")
        // An empty string leaves the current poll untouched.
        if (pollJson.isNotEmpty()) {
            try {
                val poll = JsonCodec.decodeFromString(Poll.serializer(), pollJson)
                if (app.searchState.value != poll) {
                    (app.searchState as MutableLiveData<Poll?>).value = poll
                }
            } catch (e: Exception) {
                // The raw JSON is logged next to the recorded exception.
                e.printStackTrace()
                CrashReporter.instance().log(pollJson)
                CrashReporter.instance().record(e)
            }
        }

        try {
            val lessAds = Config.instance().getBoolean("less_ads")
            if (app.clockState.value != lessAds) {
                (app.clockState as MutableLiveData<Boolean>).value = lessAds
            }
        } catch (e: Exception) {
            ErrorReporter.report(e, e)
        }

        try {
            val handler = Config.instance().handler
            val activeCache = handler.activeCache
            val activeContainer = ParameterReader.readContainer(activeCache)
            val activeValue: Long? = if (activeContainer != null) {
                try {
                    // A missing or non-numeric key throws JSONException, treated as absent.
                    activeContainer.values.getLong("picker_type")
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            // The active value wins over the default; missing in both means 0
            val pickerInt: Long = if (activeValue != null) {
                // Listeners are notified only when the active value is used, not a default.
                handler.notifyListeners(ParameterReader.readContainer(activeCache), "picker_type")
                activeValue
            } else {
                val defaultContainer = ParameterReader.readContainer(handler.defaultsCache)
                val defaultValue: Long? = if (defaultContainer != null) {
                    try {
                        defaultContainer.values.getLong("picker_type")
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                if (defaultValue != null) {
                    defaultValue
                } else {
                    ParameterReader.logMissingValue("picker_type", "Long")
                    0L
                }
            }
            // Only 0 maps to SYSTEM; 1 or 2 give MATERIAL. toInt keeps the low 32 bits, so
            // 4294967296L also gives SYSTEM.
            val picker = if (pickerInt.toInt() == 0) PickerType.SYSTEM else PickerType.MATERIAL
            if (app.cacheState.value != picker) {
                (app.cacheState as MutableLiveData<PickerType>).value = picker
            }
        } catch (e: Exception) {
            ErrorReporter.report(e, e)
        }
    }
}
