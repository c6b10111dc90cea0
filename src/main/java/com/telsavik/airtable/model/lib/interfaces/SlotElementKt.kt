@file:JvmName("SlotElementKt")

package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.toAppModel
import com.telsavik.http.models.interfaces.ApiPageLayoutSlotElement

/**
 * Copies every field straight across; only slotType is converted, through the constrainedlayout
 * toAppModel mapping.
 */
fun ApiPageLayoutSlotElement.toAppModel() = SlotElement(
  id = id,
  elementId = elementId,
  index = index,
  parentId = parentId,
  slotType = slotType.toAppModel(),
)
