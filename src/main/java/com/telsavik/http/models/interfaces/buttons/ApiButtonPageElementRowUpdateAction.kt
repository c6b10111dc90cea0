/*
 * Serializable pairing of an optional column id with an arbitrary JSON value; each field defaults
 * to null when absent.
 */
package com.telsavik.http.models.interfaces.buttons

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ApiButtonPageElementRowUpdateAction(
    val columnId: ColumnId? = null,
    val value: JsonElement? = null,
)
