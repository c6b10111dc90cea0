/*
 * Reports whether a network state counts as connected; only NetworkState.Available returns true.
 */
package com.telsavik.http.realtime.sar

import com.telsavik.airtable.network.connectivity.NetworkState

internal class ConnectedStateCheck() {
    suspend operator fun invoke(state: NetworkState): Boolean {
        return state is NetworkState.Available
    }
}
