package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * @param numberOfTestsSucceeded The number of tests that succeeded for this workflow. Left out of [toMap] when null
 * @param numberOfTestsUntested The number of tests that remain untested for this workflow. Left out of [toMap] when null
 * @param numberOfTestsFailed The number of tests that failed for this workflow. Left out of [toMap] when null
 */
public data class AutomationsAutomationChangeDeployStatusBeaconEvent(
  public val workflowId: String,
  public val deployStatus: String,
  public val origin: String,
  public val numberOfTestsSucceeded: Long?,
  public val numberOfTestsUntested: Long?,
  public val numberOfTestsFailed: Long?,
  public val doesWorkflowEditSyncedColumns: Boolean,
  public val doesWorkflowIncludeAtLeastOneAiAction: Boolean,
  public val workflowActionTypes: List<String>,
) : BeaconEventProperties {
  /**
   * Names here must match the keys used in toMap exactly; a key missing from this list keeps its
   * null entry in the map instead of being dropped.
   */
  override val optionalFields: List<String> = listOf("numberOfTestsSucceeded",
      "numberOfTestsUntested", "numberOfTestsFailed")

  /**
   * This string identifies the event, so renaming the class leaves it unchanged while editing it
   * changes what the event is reported as.
   */
  override val canonicalEventName: String = "automations.automation.changeDeployStatus"

  override fun toMap(): Map<String, Any?> {
    val map = mapOf<String, Any?>(
            "workflowId" to workflowId,
            "deployStatus" to deployStatus,
            "origin" to origin,
            "numberOfTestsSucceeded" to numberOfTestsSucceeded,
            "numberOfTestsUntested" to numberOfTestsUntested,
            "numberOfTestsFailed" to numberOfTestsFailed,
            "doesWorkflowEditSyncedColumns" to doesWorkflowEditSyncedColumns,
            "doesWorkflowIncludeAtLeastOneAiAction" to doesWorkflowIncludeAtLeastOneAiAction,
            "workflowActionTypes" to workflowActionTypes,
          )
    // Only listed keys with null values are removed; a required key is kept even if null, so with
    // all three test counts null the map has six entries.
    return map.filterNot { (k, v) -> v == null && k in optionalFields }
  }
}
