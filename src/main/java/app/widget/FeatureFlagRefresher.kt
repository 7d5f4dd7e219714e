/*
 * Copies remote config values into four of the app's LiveData states when run as a startup
 * coroutine: the poll switch, the advertised poll, the less-ads flag and the picker type. Each
 * value is posted only when it differs from the state's current value. The boolean and picker
 * steps catch and report their own errors, while the poll step catches only failures in decoding
 * and posting.
 */
package app.widget

import androidx.lifecycle.MutableLiveData
import app.data.PickerType
import app.torlatix.models.Poll
import com.valmevel.torlatix.App
import org.json.JSONException
import app.crash.CrashReporter
import kotlinx.serialization.json.Json as JsonCodec
import app.config.Config
import app.config.cache.ParameterReader

class FeatureFlagRefresher(private val app: App) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * Run as App's startup coroutine (on a background dispatcher, so values are posted).
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refresh()


    suspend fun refresh() {
        try {
            val enabled = Config.instance().getBoolean("poll_enabled")
            val pollEnabled = app.eventState.value as MutableLiveData<Boolean>
            // postValue notifies observers even for an equal value, so unchanged flags are not
            // re-posted.
            if (pollEnabled.value != enabled) {
                pollEnabled.postValue(enabled)
            }
        } catch (e: Exception) {
            ErrorReporter.report(e, e)
        }

        val pollJson = Config.instance().handler.getString("available_poll")
        // An empty string skips decoding and leaves the current poll state as it is.
        if (pollJson.isNotEmpty()) {
            try {
                val poll = JsonCodec.decodeFromString(Poll.Companion.serializer() as kotlinx.serialization.KSerializer<Poll>, pollJson)
                val availablePoll = app.cacheState.value as MutableLiveData<Poll?>
                if (availablePoll.value != poll) {
                    availablePoll.postValue(poll)
                }
            } catch (e: Exception) {
                // The raw JSON is logged before the exception is recorded, so the crash report
                // shows the input that failed to decode.
                e.printStackTrace()
                CrashReporter.instance().log(pollJson)
                CrashReporter.instance().record(e)
            }
        }

        try {
            val lessAds = Config.instance().getBoolean("less_ads")
            val lessAdsState = app.getClockState() as MutableLiveData<Boolean>
            if (lessAdsState.value != lessAds) {
                lessAdsState.postValue(lessAds)
            }
        } catch (e: Exception) {
            ErrorReporter.report(e, e)
        }

        try {
            val handler = Config.instance().handler
            val activeCache = handler.activeCache
            val activeContainer = ParameterReader.readContainer(activeCache)
            // A missing container or a picker_type that is not a long both yield null here, which
            // sends the lookup on to the defaults.
            val activeValue: Long? = if (activeContainer != null) {
                try {
                    activeContainer.values.getLong("picker_type")
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            // The active value wins over the default; missing in both means 0
            val pickerInt: Long = if (activeValue != null) {
                // Listeners are notified only when the active value is used, never for a default
                // or for the 0 fallback.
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
            // Only 0 maps to SYSTEM: a missing key gives 0L and SYSTEM, while 1 or 2 give
            // MATERIAL. The Long is truncated before the check, so 4294967296 also becomes 0 and
            // SYSTEM.
            val picker = if (pickerInt.toInt() == 0) PickerType.SYSTEM else PickerType.MATERIAL
            val pickerState = app.examState.value as MutableLiveData<PickerType>
            if (pickerState.value != picker) {
                pickerState.postValue(picker)
            }
        } catch (e: Exception) {
            ErrorReporter.report(e, e)
        }
    }
}
