package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Only searchQuery may be absent; a null query drops its key, while resultCount is always present,
 * including zero.
 */
data class ExploreUniverseSearchBeaconEvent(
  val searchQuery: String?,
  val resultCount: Long
) : BeaconEventProperties {
  /**
   * Names here must match the toMap keys exactly, or a null value would stay in the map.
   */
  override val optionalFields: List<String> = listOf("searchQuery")

  override val canonicalEventName: String = "explore.universe.search"

  // Optional fields whose value is null are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "searchQuery" to searchQuery,
    "resultCount" to resultCount
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
