package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

/**
 * Aggregate comment counts.
 */
@Serializable
data class CommentCounts(
    val total: Int,
)
