/*
 * Pairs a column id with an untyped JSON value; both fields are nullable and default to null.
 */
package com.telsavik.http.models.interfaces.buttons

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ApiButtonPageElementColumnUpdateAction(
  val columnId: ColumnId? = null,
  val value: JsonElement? = null,
)
