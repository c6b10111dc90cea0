/*
 * Reports the end of a Jira import as beacon properties; wasSuccessful is always sent, and the two
 * counts are sent only when non-null, so (false, null, null) maps to {wasSuccessful=false}.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockInstallationJiraImportFinishBeaconEvent(
    val wasSuccessful: Boolean,
    val numberOfRecordsImportedOrChanged: Long?,
    val numberOfFieldsImported: Long?,
) : BeaconEventProperties {
  /**
   * Both nullable counts are listed, so each is dropped on its own when null.
   */
  override val optionalFields =
      listOf("numberOfRecordsImportedOrChanged", "numberOfFieldsImported")

  public override val canonicalEventName: String =
      "blockInstallation.jira.import.finish"

  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
      "wasSuccessful" to wasSuccessful,
      "numberOfRecordsImportedOrChanged" to numberOfRecordsImportedOrChanged,
      "numberOfFieldsImported" to numberOfFieldsImported,
  ).filterNot { (key, value) -> value == null && key in optionalFields }
}
