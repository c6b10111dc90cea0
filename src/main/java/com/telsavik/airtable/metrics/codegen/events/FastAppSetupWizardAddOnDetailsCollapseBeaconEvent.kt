/*
 * Carries the wizard state reported when an add-on's details panel collapses, as a data class
 * implementing BeaconEventProperties. Every field is fixed at construction; canonicalEventName
 * names the event, and toMap turns the fields into a key-value map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Equality, hashCode and copy use only these constructor values, not canonicalEventName.
 */
data class FastAppSetupWizardAddOnDetailsCollapseBeaconEvent(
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
    override val canonicalEventName: String = "fastAppSetupWizard.addOn.details.collapse"

    /**
     * Keys match the property names exactly, and every value is a non-null String, Long or
     * List<String>.
     */
    override fun toMap(): Map<String, Any> = mapOf(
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
