/*
 * Carries the count of selected page bundles for one beacon event under a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** uib.interface.requestToEdit.bulkPageBundleSelect.click */
data class UibInterfaceRequestToEditBulkPageBundleSelectClickBeaconEvent(
  val numSelectedPageBundles: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.interface.requestToEdit.bulkPageBundleSelect.click"

  /**
   * Keys match the property names exactly, and the map always has one entry.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "numSelectedPageBundles" to this.numSelectedPageBundles,
  )
}
