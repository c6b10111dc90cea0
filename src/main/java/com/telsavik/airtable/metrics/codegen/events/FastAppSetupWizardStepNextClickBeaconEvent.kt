/*
 * Bundles the values of one setup-wizard step-next click for the BeaconEventProperties contract,
 * which reads a fixed event name and a flat map built from all ten constructor values.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FastAppSetupWizardStepNextClickBeaconEvent(
    val stepName: String,
    val version: String,
    val stepIndex: Long,
    val numSteps: Long,
    val selectedCorePageKeys: List<String>,
    val selectedUseCaseKey: String,
    val selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue: List<String>,
    val applicationId: String,
    val activeCorePageIndex: Long,
    val timeSpentOnStep: Long,
) : BeaconEventProperties {
    /**
     * This is declared in the class body, not the constructor, so it is left out of the generated
     * equals, hashCode, copy and toString.
     */
    override val canonicalEventName: String = "fastAppSetupWizard.step.next.click"

    /**
     * Keys are string literals, so renaming a property leaves its key unchanged; no value can be
     * null, which fits the non-null Any.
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
        "activeCorePageIndex" to activeCorePageIndex,
        "timeSpentOnStep" to timeSpentOnStep,
    )
}
