/*
 * Holds the fields of a "more" click on the popular page and flattens them into a property map for
 * the named event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AppCreationEntrypointPopularPageMoreClickBeaconEvent(
  public val pageType: String,
  public val origin: String?,
) : BeaconEventProperties {
  public override val optionalFields: List<String> = listOf("origin")

  public override val canonicalEventName: String =
      "appCreationEntrypoint.popular.page.more.click"

  /**
   * Required keys always stay, since their types are non-null and cannot fail the filter.
   */
  public override fun toMap(): Map<String, Any?> =
    mapOf("pageType" to pageType, "origin" to origin)
      .filter { it.value != null || it.key !in optionalFields }
}
