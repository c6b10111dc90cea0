/*
 * Describes collapsing a table at the relationships table level, carrying the collapsed table id
 * and reason string; toMap emits both under their property names, in declaration order.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class RelationshipsTableLevelCollapseTableBeaconEvent(
  public val collapsedTableId: String,
  public val collapseReason: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "relationships.tableLevel.collapseTable"

  public override fun toMap(): Map<String, Any?> {
    return mapOf(
      "collapsedTableId" to collapsedTableId,
      "collapseReason" to collapseReason,
    )
  }
}
