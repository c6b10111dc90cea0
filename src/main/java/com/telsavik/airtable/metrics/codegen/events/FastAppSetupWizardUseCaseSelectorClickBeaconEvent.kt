/*
 * Same shape as the step-next click event, but without activeCorePageIndex and timeSpentOnStep,
 * giving eight values exposed under a fixed event name for the BeaconEventProperties contract.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FastAppSetupWizardUseCaseSelectorClickBeaconEvent(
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
     * This differs from the step-next event only in its name, so consumers tell the two apart by
     * this string.
     */
    override val canonicalEventName: String = "fastAppSetupWizard.useCase.selector.click"

    /**
     * Keys repeat the property names literally, and each of the eight values is included exactly
     * once.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "stepName" to stepName,
        "version" to version,
        "stepIndex" to stepIndex,
        "numSteps" to numSteps,
        "selectedCorePageKeys" to selectedCorePageKeys,
        "selectedUseCaseKey" to selectedUseCaseKey,
        "selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue" to
            selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue,
        "applicationId" to applicationId,
    )
}
