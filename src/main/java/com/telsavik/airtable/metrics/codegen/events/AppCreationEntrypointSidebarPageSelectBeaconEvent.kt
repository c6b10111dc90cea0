package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** SidebarPageSelect: Navigate to a different page from the sidebar. */
data class AppCreationEntrypointSidebarPageSelectBeaconEvent(
  val activePageType: String,
  val newPageType: String,
  val origin: String?
) : BeaconEventProperties {
  /**
   * Only origin may be left out; activePageType and newPageType are always present in the map.
   */
  override val optionalFields: List<String> = listOf("origin")
  /**
   * Changing this string reports the event under a new name, apart from earlier records.
   */
  override val canonicalEventName: String = "appCreationEntrypoint.sidebar.page.select"

  /** Optional fields without a value are left out. */
  override fun toMap(): Map<String, Any?> = mapOf(
    "activePageType" to activePageType,
    "newPageType" to newPageType,
    "origin" to origin
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
