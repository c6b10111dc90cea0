/*
 * Implements the provider by turning ConnectivityManager default-network callbacks into a Flow and
 * by rebuilding NetworkDetails on each read.
 */
package com.telsavik.airtable.network.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@RequiresApi(Build.VERSION_CODES.M)
class ConnectivityInfoProviderImpl(
    private val connectivityManager: ConnectivityManager,
    private val telephonyManager: TelephonyManager,
) : ConnectivityInfoProvider {
    /**
     * Cold flow: every collector registers its own callback, and awaitClose unregisters it when
     * that collector is cancelled.
     */
    override val networkStateStream: Flow<NetworkState> = callbackFlow<NetworkState> {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                LogDebug.d("ConnectivityInfoProvider", "Network lost: $network")
                // trySend never suspends the system callback thread; if the channel cannot accept
                // the value, it is dropped.
                trySend(NetworkState.Unavailable)
            }

            override fun onAvailable(network: Network) {
                LogDebug.d("ConnectivityInfoProvider", "Network available: $network")
                trySend(NetworkState.Available(network))
            }
        }
        // Tracks only the system default network, so switching from Wi-Fi to cellular shows up as
        // changes to that single network.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }
    /**
     * A getter rather than a stored value, so each access returns a fresh snapshot.
     */
    override val networkDetails: ConnectivityInfoProvider.NetworkDetails
        get() = ConnectivityInfoProvider.NetworkDetails.create(
            connectivityManager = connectivityManager,
            telephonyManager = telephonyManager,
        )
}
