/*
 * Carries the properties of a large-view interstitial save-changes beacon event: the identifiers,
 * the snooze flag, the cell counts before and after, and which settings the user changed. toMap
 * hands them on as a map under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class LargeViewInterstitialSaveChangesBeaconEvent(
  public val applicationId: String,
  public val tableId: String,
  public val viewId: String,
  public val userId: String,
  public val didUserSnoozeView: Boolean,
  public val initialCellCount: Long,
  public val finalCellCount: Long,
  public val didUserChangeFilters: Boolean,
  public val didUserChangeColumnVisibility: Boolean,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "largeViewInterstitial.saveChanges"

  /**
   * Keys are string literals, so renaming a property leaves its key unchanged. Both counts stay
   * boxed as Long.
   */
  public override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to this.applicationId,
    "tableId" to this.tableId,
    "viewId" to this.viewId,
    "userId" to this.userId,
    "didUserSnoozeView" to this.didUserSnoozeView,
    "initialCellCount" to this.initialCellCount,
    "finalCellCount" to this.finalCellCount,
    "didUserChangeFilters" to this.didUserChangeFilters,
    "didUserChangeColumnVisibility" to this.didUserChangeColumnVisibility
  )
}
