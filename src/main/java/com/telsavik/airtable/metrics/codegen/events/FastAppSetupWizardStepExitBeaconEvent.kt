package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a step in the fast app setup wizard is exited.
 */
public data class FastAppSetupWizardStepExitBeaconEvent(
  /**
   * The name of the step.
   */
  public val stepName: String,
  /**
   * The version of the design of the step.
   */
  public val version: String,
  /**
   * The index of the step.
   */
  public val stepIndex: Long,
  /**
   * The total number of steps in the flow.
   */
  public val numSteps: Long,
  public val selectedCorePageKeys: List<String>,
  public val selectedUseCaseKey: String,
  public val selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue: List<String>,
  /**
   * The id of the application.
   */
  public val applicationId: String,
  /**
   * Duration spent on this step.
   */
  public val timeSpentOnStep: Long,
) : BeaconEventProperties {
  /**
   * Differs from the back-click event name only in its last segment, which is how the two events
   * are told apart.
   */
  public override val canonicalEventName: String = "fastAppSetupWizard.step.exit"

  /**
   * Unlike the back-click map, this one has no activeCorePageIndex key, so consumers must not
   * expect it on exit events.
   */
  public override fun toMap(): Map<String, Any> = mapOf(
    "stepName" to stepName,
    "version" to version,
    "stepIndex" to stepIndex,
    "numSteps" to numSteps,
    "selectedCorePageKeys" to selectedCorePageKeys,
    "selectedUseCaseKey" to selectedUseCaseKey,
    "selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue" to
        selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue,
    "applicationId" to applicationId,
    "timeSpentOnStep" to timeSpentOnStep,
  )
}
