package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Fired when the package library screen is rendered. */
data class PackagesPlatformLibraryRenderBeaconEvent(
  /** Where the library screen is opened from */
  val origin: String,
  /** The tab the user is viewing */
  val tab: String,
) : BeaconEventProperties {
  /**
   * A constant getter, so the name never depends on origin or tab.
   */
  override val canonicalEventName: String
    get() = "packagesPlatform.library.render"

  /**
   * Both values are non-null strings, so each map holds exactly two entries.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
    "tab" to tab,
  )
}
