/*
 * Serializable sync-state enum, encoded by its serial names rather than its constant names.
 */
package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ApiExternalSyncState {
    @SerialName("pendingSync")
    PENDING_SYNC,

    /**
     * Wire value is "synced".
     */
    @SerialName("synced")
    SYNC,

    @SerialName("error")
    ERROR
}
