/*
 * Packages the properties of a wizard step impression in a data class. It exposes them under one
 * fixed event name and as a map keyed by each property's name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FastAppSetupWizardStepImpressionBeaconEvent(
  val stepName: String,
  val version: String,
  val stepIndex: Long,
  val numSteps: Long,
  val selectedCorePageKeys: List<String>,
  val selectedUseCaseKey: String,
  val selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue: List<String>,
  val applicationId: String,
) : BeaconEventProperties {
  /**
   * This property is declared in the class body, so the generated equals, hashCode, copy and
   * toString leave it out. Every instance reports the same name.
   */
  override val canonicalEventName: String = "fastAppSetupWizard.step.impression"

  /**
   * Builds a new eight-entry map on each call. The keys are string literals, so renaming a
   * property leaves its key unchanged.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "stepName" to stepName,
    "version" to version,
    "stepIndex" to stepIndex,
    "numSteps" to numSteps,
    "selectedCorePageKeys" to selectedCorePageKeys,
    "selectedUseCaseKey" to selectedUseCaseKey,
    "selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue" to selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue,
    "applicationId" to applicationId,
  )
}
