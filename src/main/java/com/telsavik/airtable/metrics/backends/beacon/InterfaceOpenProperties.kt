/*
 * Reports an interface opening, with the Android app version and origin, as string-valued
 * mobile-only beacon properties.
 */
package com.telsavik.airtable.metrics.backends.beacon

data class InterfaceOpenProperties(
  val androidAppVersion: String,
  val origin: String,
) : MobileOnlyEvent() {
  override fun toMap(): Map<String, String> {
    return mapOf(
      "androidAppVersion" to androidAppVersion,
      "origin" to origin,
    )
  }
}
