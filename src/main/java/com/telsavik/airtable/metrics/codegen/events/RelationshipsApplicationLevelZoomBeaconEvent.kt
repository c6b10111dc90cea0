/*
 * Captures an application-level relationships zoom as a beacon event carrying the current zoom
 * level and the zoom type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class RelationshipsApplicationLevelZoomBeaconEvent(
  public val currentZoomLevel: Long,
  public val zoomType: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "relationships.applicationLevel.zoom"

  public override fun toMap(): Map<String, Any?> {
    // The Long zoom level is stored boxed as an Any? map value beside the string type.
    return mapOf(
      "currentZoomLevel" to currentZoomLevel,
      "zoomType" to zoomType,
    )
  }
}
