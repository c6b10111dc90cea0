/*
 * Describes the uib.page.element.pageBundleMissingForRowPage beacon event with a row page id, an
 * application id and two boolean flags. All four properties are non-null and toMap filters
 * nothing, so it returns four keys every time.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal data class UibPageElementPageBundleMissingForRowPageBeaconEvent(
  val rowPageId: String,
  val applicationId: String,
  val isReusableRowPageEnabled: Boolean,
  val isFormRow: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.page.element.pageBundleMissingForRowPage"

  override fun toMap(): Map<String, Any> {
    val allFields = mapOf(
      "rowPageId" to rowPageId,
      "applicationId" to applicationId,
      "isReusableRowPageEnabled" to isReusableRowPageEnabled,
      "isFormRow" to isFormRow,
    )
    return allFields
  }
}
