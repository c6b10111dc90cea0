/*
 * Holds the fields of a page impression event and turns them into a property map under a fixed
 * event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AppCreationEntrypointPageImpressionBeaconEvent(
  public val pageType: String,
  public val origin: String?,
) : BeaconEventProperties {
  public override val optionalFields: List<String> = listOf("origin")

  public override val canonicalEventName: String = "appCreationEntrypoint.page.impression"

  /**
   * A null origin is dropped, so pageType "grid" with no origin gives {pageType=grid}.
   */
  public override fun toMap(): Map<String, Any?> =
    mapOf("pageType" to pageType, "origin" to origin)
      .filter { it.value != null || it.key !in optionalFields }
}
