/*
 * Beacon event whose four constructor properties become a four-entry map under the same keys,
 * alongside a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DubiousTextFieldEditBeaconEvent(
  val columnId: String,
  val displayType: String,
  val samplingVariant: String,
  val heuristicsVersion: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "dubiousTextField.edit"

  /**
   * heuristicsVersion stays a Long in the map; the three other values are Strings.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "columnId" to columnId,
      "displayType" to displayType,
      "samplingVariant" to samplingVariant,
      "heuristicsVersion" to heuristicsVersion,
    )
}
