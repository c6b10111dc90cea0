/*
 * Represents expanding a table at the relationships application level as a beacon event whose
 * toMap holds one entry, the expanded table id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class RelationshipsApplicationLevelExpandTableBeaconEvent(
  public val expandedTableId: String,
) : BeaconEventProperties {
  /**
   * Set in the class body rather than the constructor, so data-class equals, hashCode and copy
   * ignore it.
   */
  public override val canonicalEventName: String = "relationships.applicationLevel.expandTable"

  public override fun toMap(): Map<String, Any?> {
    return mapOf(
      "expandedTableId" to expandedTableId,
    )
  }
}
