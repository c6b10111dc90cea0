/*
 * Describes the analytics payload sent when a use case is picked in a setup wizard step. The
 * constructor records the step position, the selected keys and the application id. toMap exposes
 * these fields beside a fixed canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FastAppSetupWizardUseCaseSelectorSelectBeaconEvent(
    val stepName: String,
    val version: String,
    val stepIndex: Long,
    val numSteps: Long,
    val selectedCorePageKeys: List<String>,
    val selectedUseCaseKey: String,
    val selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue: List<String>,
    val applicationId: String
) : BeaconEventProperties {
    /**
     * Each map key spells its field's name exactly. Both lists go in unchanged, so an empty
     * selection appears as an empty list rather than a missing key.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "stepName" to stepName,
            "version" to version,
            "stepIndex" to stepIndex,
            "numSteps" to numSteps,
            "selectedCorePageKeys" to selectedCorePageKeys,
            "selectedUseCaseKey" to selectedUseCaseKey,
            "selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue" to selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue,
            "applicationId" to applicationId
        )
    }
    
    /**
     * The name is fixed per class and does not depend on any constructor value.
     */
    override val canonicalEventName: String = "fastAppSetupWizard.useCase.selector.select"
}
