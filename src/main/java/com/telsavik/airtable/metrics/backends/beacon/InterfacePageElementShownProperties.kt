/*
 * Reports that an interface page element was shown, with its id, type and availability, as a
 * mobile-only beacon event.
 */
package com.telsavik.airtable.metrics.backends.beacon

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId

data class InterfacePageElementShownProperties(
  val pageElementId: LayoutNodeId.PageElementId,
  val pageElementType: String,
  val isAvailable: Boolean,
) : MobileOnlyEvent() {
  /**
   * The type goes under the key "elementType", and isAvailable stays a Boolean.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "pageElementId" to pageElementId.stringValue,
    "elementType" to pageElementType,
    "isAvailable" to isAvailable,
  )
}
