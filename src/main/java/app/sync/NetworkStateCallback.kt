package app.sync

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/**
 * Tells the network state when a network comes or goes. The system calls it on its own thread,
 * so the state re-reads the connectivity on the main thread.
 */
class NetworkStateCallback(private val state: NetworkStateLiveData) : ConnectivityManager.NetworkCallback() {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onAvailable(network: Network) {
        mainHandler.post(state.refreshTask)
    }

    override fun onLost(network: Network) {
        mainHandler.post(state.refreshTask)
    }
}
