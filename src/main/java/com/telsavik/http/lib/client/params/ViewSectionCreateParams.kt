/*
 * Serializable params giving a new view section's name and its table.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.TableId
import kotlinx.serialization.Serializable

@Serializable
data class ViewSectionCreateParams(
  val name: String,
  val tableId: TableId,
)
