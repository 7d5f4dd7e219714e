/*
 * Publishes whether the device has a network connection. The initial value is read once from
 * ConnectivityManager at construction. While the LiveData has active observers, a callback for
 * internet-capable networks is registered and a refresh is handed to retryTimer after 1200 ms;
 * both are undone when the observers go away.
 */
package app.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import app.util.AppUtils
import app.widget.DelayedActionHost
import com.valmevel.torlatix.App

class NetworkStateLiveData(context: App) : LiveData<Boolean>(context.getSystemService(Context.CONNECTIVITY_SERVICE).let {
    AppUtils.isNetworkConnected(it as ConnectivityManager) // initial value
}) {
    val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val retryTimer = DelayedActionHost(0, 0)
    // Assigns value directly, which LiveData only permits on the main thread, unlike publish.
    val refreshTask = Runnable { value = AppUtils.isNetworkConnected(connectivityManager) }
    val networkCallback = NetworkStateCallback(this)

    companion object {
        const val DEFAULT_STATE = 0
    }

    /** The connectivity state last published (null before the first). */
    fun currentState(): Boolean? = value

    /** Publishes a connectivity state from any thread. */
    fun publish(connected: Boolean) {
        postValue(connected)
    }

    public override fun onActive() {
        retryTimer.schedule(refreshTask, 1200L)
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // LiveData alternates onActive and onInactive, so each registration here is paired with
        // one unregistration of the same callback.
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    public override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        retryTimer.cancel()
    }

}
