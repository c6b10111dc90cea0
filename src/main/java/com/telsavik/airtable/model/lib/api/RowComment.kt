/*
 * Models a comment on a row as a serializable record; every field defaults to null, so input
 * lacking any field still decodes.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

/**
 * Only cellLevel and text are var, so only they can change after construction.
 */
@Serializable
data class RowComment(
    val id: String? = null,
    val rowId: String? = null,
    var cellLevel: CommentCellLevel? = null,
    val userId: String? = null,
    var text: String? = null,
    val createdTime: String? = null,
    val lastUpdatedTime: String? = null,
    val rootRowCommentId: String? = null,
)
