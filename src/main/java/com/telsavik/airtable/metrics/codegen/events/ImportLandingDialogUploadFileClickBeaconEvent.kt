package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Upload a table from a file in the import landing dialog
 */
data class ImportLandingDialogUploadFileClickBeaconEvent(
  val fileType: String,
  val importSourceType: String?,
) : BeaconEventProperties {
  /**
   * The event name is a fixed string; changing it makes these events report under a different
   * name.
   */
  override val canonicalEventName: String
    get() = "importLandingDialog.uploadFile.click"

  /**
   * The filter in toMap drops importSourceType when it is null, so a null here omits the key
   * rather than sending null.
   */
  override val optionalFields: List<String> = listOf("importSourceType")

  // Optional fields without a value are left out
  override fun toMap(): Map<String, Any?> = mapOf(
    "fileType" to fileType,
    "importSourceType" to importSourceType,
  ).filter { (key, value) -> value != null || key !in optionalFields }
}
