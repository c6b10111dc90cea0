package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageLayoutSlotElementId
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.PageLayoutSlotType

/**
 * App-side form of a layout slot element; index is kept as a String, so ordering between siblings
 * compares text, not numbers.
 */
data class SlotElement(
  val id: PageLayoutSlotElementId,
  val elementId: LayoutNodeId.PageElementId,
  val index: String,
  val parentId: LayoutNodeId.PageElementId,
  val slotType: PageLayoutSlotType,
)
