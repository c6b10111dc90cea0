/*
 * Holds the fields of a see-all click on an entrypoint page and exposes them as a property map
 * keyed by field name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AppCreationEntrypointPageSeeAllClickBeaconEvent(
  public val pageType: String,
  public val origin: String?,
) : BeaconEventProperties {
  public override val optionalFields: List<String> = listOf("origin")

  public override val canonicalEventName: String = "appCreationEntrypoint.page.seeAll.click"

  /**
   * An entry is removed only when it is both null and optional, so only origin can vanish.
   */
  public override fun toMap(): Map<String, Any?> =
    mapOf("pageType" to pageType, "origin" to origin)
      .filter { it.value != null || it.key !in optionalFields }
}
