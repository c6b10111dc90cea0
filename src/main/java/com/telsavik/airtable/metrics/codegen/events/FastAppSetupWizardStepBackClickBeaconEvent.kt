package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Back-click event for a fast app setup wizard step; it carries the same fields as the exit event
 * plus activeCorePageIndex.
 */
public data class FastAppSetupWizardStepBackClickBeaconEvent(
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
   * The index of the active core page.
   */
  public val activeCorePageIndex: Long,
  /**
   * Duration spent on this step.
   */
  public val timeSpentOnStep: Long,
) : BeaconEventProperties {
  /**
   * This string is the event name reported with toMap(), so renaming it splits the event's history
   * into two names.
   */
  public override val canonicalEventName: String = "fastAppSetupWizard.step.back.click"

  /**
   * Map keys match the property names exactly, and every value is non-null, as Map<String, Any>
   * requires.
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
    "activeCorePageIndex" to activeCorePageIndex,
    "timeSpentOnStep" to timeSpentOnStep,
  )
}
