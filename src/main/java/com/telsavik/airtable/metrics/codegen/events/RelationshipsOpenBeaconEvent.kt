/*
 * Represents opening relationships as a beacon event; toMap returns a one-entry map keyed origin
 * holding the origin string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class RelationshipsOpenBeaconEvent(
  public val origin: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "relationships.open"

  public override fun toMap(): Map<String, Any?> {
    return mapOf(
      "origin" to origin,
    )
  }
}
