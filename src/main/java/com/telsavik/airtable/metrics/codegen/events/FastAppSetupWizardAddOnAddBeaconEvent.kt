/*
 * Describes adding an add-on during a setup wizard step, capturing the step position, the chosen
 * core pages, the use case and the picked add-on, and flattens them into a ten-entry map under a
 * fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FastAppSetupWizardAddOnAddBeaconEvent(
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
    override val canonicalEventName: String = "fastAppSetupWizard.addOn.add"
    /**
     * Values keep their Kotlin types: stepIndex and numSteps stay Long and both lists go in as
     * lists, so not every map value is a string.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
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
