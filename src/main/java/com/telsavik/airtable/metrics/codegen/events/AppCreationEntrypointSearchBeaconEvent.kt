/*
 * Records a search on an entrypoint page, carrying page type and query text alongside an optional
 * origin, and renders them as a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AppCreationEntrypointSearchBeaconEvent(
  public val pageType: String,
  public val searchQuery: String,
  public val origin: String?,
) : BeaconEventProperties {
  public override val optionalFields: List<String> = listOf("origin")

  public override val canonicalEventName: String = "appCreationEntrypoint.search"

  /**
   * With origin null, the map keeps only pageType and searchQuery.
   */
  public override fun toMap(): Map<String, Any?> =
    mapOf("pageType" to pageType, "searchQuery" to searchQuery, "origin" to origin)
      .filter { it.value != null || it.key !in optionalFields }
}
