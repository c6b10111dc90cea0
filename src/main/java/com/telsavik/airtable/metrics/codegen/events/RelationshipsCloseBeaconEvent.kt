/*
 * Represents closing relationships as a beacon event whose only property, origin, becomes the
 * single toMap entry under the key origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class RelationshipsCloseBeaconEvent(
  public val origin: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "relationships.close"

  public override fun toMap(): Map<String, Any?> {
    return mapOf(
      "origin" to origin,
    )
  }
}
