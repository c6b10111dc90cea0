/*
 * Describes the beacon event for picking an app colour in the wizard, with the same step and
 * selection fields as the add-on removal event plus two nullable colour values; toMap builds every
 * entry, then drops null entries whose keys are listed in optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FastAppSetupWizardAppColorSelectBeaconEvent(
  val stepName: String,
  val version: String,
  val stepIndex: Long,
  val numSteps: Long,
  val selectedCorePageKeys: List<String>,
  val selectedUseCaseKey: String,
  val selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue: List<String>,
  val applicationId: String,
  val appColor: String?,
  val enterpriseColorId: String?,
) : BeaconEventProperties {
  /**
   * These names must match the map keys exactly, or a null value stays in the map. For example,
   * appColor "teal" with enterpriseColorId null gives nine entries, and both null gives eight.
   */
  override val optionalFields: List<String> = listOf("appColor", "enterpriseColorId")

  override val canonicalEventName: String = "fastAppSetupWizard.appColor.select"

  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "stepName" to stepName,
    "version" to version,
    "stepIndex" to stepIndex,
    "numSteps" to numSteps,
    "selectedCorePageKeys" to selectedCorePageKeys,
    "selectedUseCaseKey" to selectedUseCaseKey,
    "selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue" to selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue,
    "applicationId" to applicationId,
    "appColor" to appColor,
    "enterpriseColorId" to enterpriseColorId,
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
