/*
 * Records the wizard state when a user expands an add-on's details, with the same ten fields as
 * the collapse event. Each instance holds all ten values; canonicalEventName and toMap expose
 * them, and the map is keyed by the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User expands an add-on to view its details.
 */
data class FastAppSetupWizardAddOnDetailsExpandBeaconEvent(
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
     * Only this name differs from the collapse event, so equal inputs give identical maps.
     */
    override val canonicalEventName: String = "fastAppSetupWizard.addOn.details.expand"

    /**
     * mapOf keeps insertion order, so entries follow the constructor order.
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
