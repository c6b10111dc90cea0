/*
 * Serializable wrapper holding one comment count, the total, as an Int.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiCommentCounts(
    val total: Int,
)
