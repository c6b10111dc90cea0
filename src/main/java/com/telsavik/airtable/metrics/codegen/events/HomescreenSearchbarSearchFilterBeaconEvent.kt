/*
 * Describes the search-filter click event, which carries the chosen entity type as its only
 * property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when clicking on a search filter
 */
public data class HomescreenSearchbarSearchFilterBeaconEvent(
  public val showEntityType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.searchbar.search.filter"

  /**
   * Emits the one field under a key matching its property name; nothing is filtered because
   * showEntityType is non-null.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "showEntityType" to showEntityType,
  )
}
