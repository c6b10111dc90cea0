/*
 * Serializable comment location in a cell; every field defaults to null, and only columnName is
 * mutable.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class CommentCellLevel(
    val columnId: String? = null,
    val cellLocation: CommentCellLocation? = null,
    var columnName: String? = null
)
