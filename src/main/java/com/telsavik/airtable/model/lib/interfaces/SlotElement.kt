/*
 * Defines the app-side slot element and converts the API slot element into it. The conversion
 * copies the ids and the index unchanged and maps only the slot type through its own toAppModel.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageLayoutSlotElementId
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.PageLayoutSlotType
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.toAppModel
import com.telsavik.http.models.interfaces.ApiPageLayoutSlotElement

/**
 * Both elementId and parentId are page element ids, so a slot links one page element under
 * another.
 */
data class SlotElement(
  val id: PageLayoutSlotElementId,
  val elementId: LayoutNodeId.PageElementId,
  val index: String,
  val parentId: LayoutNodeId.PageElementId,
  val slotType: PageLayoutSlotType,
)

/**
 * The index string is passed through as received, with no parsing here.
 */
fun ApiPageLayoutSlotElement.toAppModel() = SlotElement(
  id = id,
  elementId = elementId,
  index = index,
  parentId = parentId,
  slotType = slotType.toAppModel(),
)
