/*
 * Serializable record activity and comments; every field but notificationLevel has a default, so
 * only that key must appear when decoding.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class RecordActivityPayload(
    val orderedActivityAndCommentIds: List<String> = listOf(),
    val commentsById: Map<String, RowComment> = mapOf(),
    val notificationLevel: String,
    val offset: String? = null,
    val isRevisionHistoryDisabled: Boolean = false,
    val rowActivityInfoById: Map<String, RowActivityInfo> = mapOf(),
)
