package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This logs an interaction that occurs when the user clicks to enable filtering
 * on a particular field in the form designer.
 */
data class FormDesignerColumnFiltersEnableBeaconEvent(
  val columnId: String,
) : BeaconEventProperties {
  /**
   * This pairs with "form.designer.column.filters.disable"; the two are told apart only by the
   * final segment.
   */
  override val canonicalEventName: String = "form.designer.column.filters.enable"
  /**
   * The key "columnId" is spelled out here, separate from the property name, and must match the
   * disable event's key.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "columnId" to columnId,
  )
}
