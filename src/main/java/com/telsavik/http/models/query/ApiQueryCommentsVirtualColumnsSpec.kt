package com.telsavik.http.models.query

import kotlinx.serialization.Serializable

/**
 * Options for the comments virtual column of a query.
 */
@Serializable
data class ApiQueryCommentsVirtualColumnsSpec(
    val includeHtmlStripped: Boolean = false,
    val includeTextInAuthor: List<String> = emptyList(),
    val includeUnreadCommentId: Boolean = false,
)
