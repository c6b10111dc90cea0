/*
 * Packages one wizard-completion beacon as an immutable data class implementing
 * BeaconEventProperties, with a fixed canonical event name and a toMap that keys every constructor
 * value by its property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FastAppSetupWizardCompleteBeaconEvent(
  val applicationId: String,
  val pageBundleIds: List<String>,
  val version: String,
  val selectedCorePageKeys: List<String>,
  val selectedUseCaseKey: String,
  val selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue: List<String>,
) : BeaconEventProperties {
  override val canonicalEventName = "fastAppSetupWizard.complete"

  /**
   * Keys are string literals, so renaming a property leaves the emitted key unchanged until the
   * matching literal is edited too.
   */
  override fun toMap() = mapOf(
    "applicationId" to applicationId,
    "pageBundleIds" to pageBundleIds,
    "version" to version,
    "selectedCorePageKeys" to selectedCorePageKeys,
    "selectedUseCaseKey" to selectedUseCaseKey,
    "selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue" to selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue,
  )
}
