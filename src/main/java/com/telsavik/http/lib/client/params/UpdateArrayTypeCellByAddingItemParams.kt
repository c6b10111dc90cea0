/*
 * Names the array-type column and the item to add to it.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class UpdateArrayTypeCellByAddingItemParams(
  val columnId: ColumnId,
  val item: JsonElement,
)
