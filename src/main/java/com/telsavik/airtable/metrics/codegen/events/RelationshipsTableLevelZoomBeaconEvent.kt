/*
 * Mirrors the application-level zoom event under the table-level canonical name, carrying the
 * current zoom level as a Long and the zoom type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class RelationshipsTableLevelZoomBeaconEvent(
  public val currentZoomLevel: Long,
  public val zoomType: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "relationships.tableLevel.zoom"

  public override fun toMap(): Map<String, Any?> {
    return mapOf(
      "currentZoomLevel" to currentZoomLevel,
      "zoomType" to zoomType,
    )
  }
}
