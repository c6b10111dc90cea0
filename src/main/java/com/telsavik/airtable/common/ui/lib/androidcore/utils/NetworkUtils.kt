/*
 * Answers whether the device's active network reports internet capability. It returns false
 * whenever the connectivity service, an active network or that network's capabilities are
 * unavailable.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    /**
     * True when the active network can reach the internet.
     */
    @JvmStatic
    fun hasNetwork(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        // NET_CAPABILITY_INTERNET means the network claims internet access. It is not the
        // validated capability, so actual reachability is not confirmed.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
