/*
 * Describes one core-page selection step of the setup wizard as a data class whose toMap emits all
 * ten constructor values under keys equal to their property names, beside a fixed canonical event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FastAppSetupWizardCorePageSelectBeaconEvent(
  val stepName: String,
  val version: String,
  val stepIndex: Long,
  val numSteps: Long,
  val selectedCorePageKeys: List<String>,
  val selectedUseCaseKey: String,
  val selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue: List<String>,
  val applicationId: String,
  val selectedCorePageKey: String,
  val isSelectingCorePage: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName = "fastAppSetupWizard.corePage.select"

  /**
   * stepIndex and numSteps go in as Long and isSelectingCorePage as Boolean, so the map mixes
   * numeric, boolean, string and list values.
   */
  override fun toMap() = mapOf(
    "stepName" to stepName,
    "version" to version,
    "stepIndex" to stepIndex,
    "numSteps" to numSteps,
    "selectedCorePageKeys" to selectedCorePageKeys,
    "selectedUseCaseKey" to selectedUseCaseKey,
    "selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue" to selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue,
    "applicationId" to applicationId,
    "selectedCorePageKey" to selectedCorePageKey,
    "isSelectingCorePage" to isSelectingCorePage,
  )
}
