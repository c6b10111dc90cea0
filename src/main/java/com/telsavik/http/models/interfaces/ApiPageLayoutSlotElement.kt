/*
 * Serializable record tying a page element to its parent page element through a typed slot, with
 * its own id and a string index.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageLayoutSlotElementId

import kotlinx.serialization.Serializable

@Serializable
data class ApiPageLayoutSlotElement(
  val id: PageLayoutSlotElementId,
  val elementId: LayoutNodeId.PageElementId,
  val index: String,
  val parentId: LayoutNodeId.PageElementId,
  val slotType: ApiPageLayoutSlotType
)
