package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

/**
 * A view column entry: a column ID and whether it's visible in the view.
 *
 * Example:
 * ```
 * {
 *   "columnId": "fld123",
 *   "visibility": true
 * }
 * ```
 */
@Serializable
data class ViewColumn(
    @JvmField val columnId: String,
    @JvmField val visibility: Boolean,
)
