/*
 * Carries a Long count of fetched source schemas. toMap returns it as a single-entry map keyed
 * "sourceSchemaCount", with the number boxed as Any.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ApplicationCreateSyncedTableDialogSelectLinkedTablesNumSourceSchemasFetchedBeaconEvent(
  public val sourceSchemaCount: Long
) : BeaconEventProperties {
  override val canonicalEventName: String =
      "application.createSyncedTableDialog.selectLinkedTables.numSourceSchemasFetched"

  override fun toMap(): Map<String, Any> = mapOf(
    "sourceSchemaCount" to sourceSchemaCount
  )
}
