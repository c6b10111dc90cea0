/*
 * Builds the payload for a block upsell click, recording which type was clicked and where it came
 * from.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationBlockUpsellClickBeaconEvent(
  val type: String,
  val origin: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.block.upsell.click"

  /**
   * Both properties are non-null, so the map always holds exactly these two keys.
   */
  override fun toMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    map["type"] = type
    map["origin"] = origin
    return map
  }
}
