package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This logs an interaction that occurs when the user clicks the disable filter button
 * on a field in the form designer.
 */
data class FormDesignerColumnFiltersDisableBeaconEvent(
  val columnId: String,
) : BeaconEventProperties {
  /**
   * This pairs with "form.designer.column.filters.enable"; only the last segment tells a disable
   * apart from an enable.
   */
  override val canonicalEventName: String = "form.designer.column.filters.disable"
  /**
   * Map values are typed Any, not Any?, so columnId can never be null here; an empty string still
   * passes.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "columnId" to columnId,
  )
}
