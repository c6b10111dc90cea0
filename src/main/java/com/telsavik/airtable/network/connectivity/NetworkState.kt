/*
 * The states that the connectivity stream emits: available with its Network, or lost.
 */
package com.telsavik.airtable.network.connectivity

import android.net.Network

sealed interface NetworkState {
    data class Available(val network: Network): NetworkState
    data object Unavailable: NetworkState
}
