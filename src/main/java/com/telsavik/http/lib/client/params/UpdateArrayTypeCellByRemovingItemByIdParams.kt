/*
 * Names the array-type column and the item to remove.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable

@Serializable
data class UpdateArrayTypeCellByRemovingItemByIdParams(
  val columnId: ColumnId,
  val itemId: String,
)
