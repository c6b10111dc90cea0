/*
 * Gives a live stream of default-network changes and an on-demand snapshot of the active network's
 * capabilities. The companion create fetches the ConnectivityManager and TelephonyManager system
 * services and passes them to ConnectivityInfoProviderImpl. NetworkDetails.create reads the active
 * network's capabilities at call time. Fields backed by newer API levels are null below that
 * level, so null means "not known on this OS" rather than false.
 */
package com.telsavik.airtable.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import kotlinx.coroutines.flow.Flow

interface ConnectivityInfoProvider {
    /**
     * API 23 is needed because activeNetwork is read when building a snapshot.
     */
    @RequiresApi(23)
    data class NetworkDetails(
        val captivePortal: Boolean,
        val enterprise: Boolean?,
        val foreground: Boolean?,
        val internet: Boolean,
        val notCongested: Boolean?,
        val notMetered: Boolean,
        val notRestricted: Boolean,
        val notRoaming: Boolean?,
        val signalStrength: Int?,
        val isWifi: Boolean,
        val isCellular: Boolean,
    ) {
        companion object {
            internal fun create(
                connectivityManager: ConnectivityManager,
                telephonyManager: TelephonyManager
            ): NetworkDetails {
                // capabilities can be null, for example when there is no active network, so every
                // read below falls back to false or null.
                val capabilities = connectivityManager
                    .getNetworkCapabilities(connectivityManager.activeNetwork)
                return NetworkDetails(
                    captivePortal = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL) ?: false,
                    enterprise = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Only checked on Android S and later; even there it stays null, not
                        // false, when capabilities is null.
                        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_ENTERPRISE)
                    } else {
                        null
                    },
                    foreground = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND)
                    } else {
                        null
                    },
                    internet = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false,
                    notCongested = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED)
                    } else null,
                    notMetered = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) ?: false,
                    notRestricted = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED) ?: false,
                    notRoaming = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Unlike the other P-gated fields, this one falls back to false, so on P
                        // and later it is never null.
                        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING) ?: false
                    } else null,
                    signalStrength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // getSignalStrength needs API 28; level is the coarse bar count from 0 to
                        // 4, and it is null when the modem reports nothing.
                        telephonyManager.signalStrength?.level
                    } else {
                        null
                    },
                    isWifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
                            || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ?: false,
                    isCellular = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false,
                )
            }
        }
    }
    companion object {
        fun create(context: Context): ConnectivityInfoProvider {
            val connectivityManager = (context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            val telephonyManager = (context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            // The returned implementation itself requires API 23, matching NetworkDetails.
            return ConnectivityInfoProviderImpl(
                connectivityManager = connectivityManager,
                telephonyManager = telephonyManager,
            )
        }
    }
    val networkStateStream: Flow<NetworkState>
    val networkDetails: NetworkDetails
}
