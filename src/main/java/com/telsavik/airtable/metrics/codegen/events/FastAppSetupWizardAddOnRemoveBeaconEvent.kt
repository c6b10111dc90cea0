/*
 * Describes the beacon event for removing an add-on in the fast app setup wizard: the step
 * position, current selections and removed add-on, which toMap puts into a map keyed by each
 * property's own name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FastAppSetupWizardAddOnRemoveBeaconEvent(
  val stepName: String,
  val version: String,
  val stepIndex: Long,
  val numSteps: Long,
  val selectedCorePageKeys: List<String>,
  val selectedUseCaseKey: String,
  val selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue: List<String>,
  val applicationId: String,
  val selectedAddOnName: String,
  val activeCorePageKey: String,
) : BeaconEventProperties {
  /**
   * This is not a constructor parameter, so the data class's equals, hashCode and copy ignore it.
   */
  override val canonicalEventName: String = "fastAppSetupWizard.addOn.remove"

  /**
   * All ten entries are always present, because every field is non-null and nothing is filtered
   * out.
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
    "selectedAddOnName" to selectedAddOnName,
    "activeCorePageKey" to activeCorePageKey,
  )
}
