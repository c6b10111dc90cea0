/*
 * Captures clearing a search, with its search query and an optional origin, and converts both into
 * a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AppCreationEntrypointSearchClearBeaconEvent(
  public val searchQuery: String,
  public val origin: String?,
) : BeaconEventProperties {
  public override val optionalFields: List<String> = listOf("origin")

  public override val canonicalEventName: String = "appCreationEntrypoint.search.clear"

  /**
   * A null origin is omitted, while searchQuery is always present, even when it is empty.
   */
  public override fun toMap(): Map<String, Any?> =
    mapOf("searchQuery" to searchQuery, "origin" to origin)
      .filter { it.value != null || it.key !in optionalFields }
}
