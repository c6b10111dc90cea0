/*
 * Carries eight Long counters for one page designer load beacon event and reports all of them
 * under their property names. Nothing here checks that the counters are non-negative or that the
 * per-mode counts add up to their totals, so callers must pass consistent values.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** block_installation_page_designer_load */
data class BlockInstallationPageDesignerLoadBeaconEvent(
  val numLayoutElements: Long,
  val numLayoutElementsLinkedRecords: Long,
  val numLayoutElementsLinkedRecordsAsInline: Long,
  val numLayoutElementsLinkedRecordsAsList: Long,
  val numLayoutElementsLinkedRecordsAsTable: Long,
  val numLayoutElementsAttachments: Long,
  val numLayoutElementsAttachmentsAsShowAll: Long,
  val numLayoutElementsAttachmentsAsShowFirst: Long,
): BeaconEventProperties {
  override val canonicalEventName = "blockInstallation.pageDesigner.load"

  /**
   * All eight keys are always included. Every parameter is a non-null Long, so no optional-field
   * filtering is applied, unlike in the matrix load event.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "numLayoutElements" to numLayoutElements,
    "numLayoutElementsLinkedRecords" to numLayoutElementsLinkedRecords,
    "numLayoutElementsLinkedRecordsAsInline" to numLayoutElementsLinkedRecordsAsInline,
    "numLayoutElementsLinkedRecordsAsList" to numLayoutElementsLinkedRecordsAsList,
    "numLayoutElementsLinkedRecordsAsTable" to numLayoutElementsLinkedRecordsAsTable,
    "numLayoutElementsAttachments" to numLayoutElementsAttachments,
    "numLayoutElementsAttachmentsAsShowAll" to numLayoutElementsAttachmentsAsShowAll,
    "numLayoutElementsAttachmentsAsShowFirst" to numLayoutElementsAttachmentsAsShowFirst,
    )
}
