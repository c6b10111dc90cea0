/*
 * Carries the same eight step properties as the impression event plus inputName. It exposes them
 * under its own fixed event name and as a name-keyed map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FastAppSetupWizardStepInputTypeBeaconEvent(
  val stepName: String,
  val version: String,
  val stepIndex: Long,
  val numSteps: Long,
  val selectedCorePageKeys: List<String>,
  val selectedUseCaseKey: String,
  val selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue: List<String>,
  val applicationId: String,
  val inputName: String,
) : BeaconEventProperties {
  /**
   * Declared in the body like the impression event's name, so data class equality ignores it.
   */
  override val canonicalEventName: String = "fastAppSetupWizard.step.input.type"

  /**
   * Returns nine entries in declaration order, since mapOf keeps insertion order, with inputName
   * last. Each key is a literal that must be edited by hand alongside its property.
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
    "inputName" to inputName,
  )
}
