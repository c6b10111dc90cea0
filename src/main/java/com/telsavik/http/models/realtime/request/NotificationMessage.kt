/*
 * Serializable payload carrying one unseen count, encoded and decoded with kotlinx.serialization.
 */
package com.telsavik.http.models.realtime.request

import kotlinx.serialization.Serializable

@Serializable
public data class NotificationMessage(
    val unseenCount: Int,
)
