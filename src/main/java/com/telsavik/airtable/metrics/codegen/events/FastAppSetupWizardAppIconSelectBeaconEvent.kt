/*
 * Holds the properties of one app-icon select event and exposes them through the
 * BeaconEventProperties contract: a fixed canonicalEventName plus toMap, which copies each
 * constructor property into a map keyed by that property's own name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FastAppSetupWizardAppIconSelectBeaconEvent(
    val stepName: String,
    val version: String,
    val stepIndex: Long,
    val numSteps: Long,
    val selectedCorePageKeys: List<String>,
    val selectedUseCaseKey: String,
    val selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue: List<String>,
    val applicationId: String,
    val iconName: String,
) : BeaconEventProperties {
    override val canonicalEventName = "fastAppSetupWizard.appIcon.select"
    /**
     * buildMap keeps insertion order, so entries come out in constructor order; every value is
     * non-null, which matches the Map<String, Any> return type.
     */
    override fun toMap(): Map<String, Any> = buildMap {
        put("stepName", stepName)
        put("version", version)
        put("stepIndex", stepIndex)
        put("numSteps", numSteps)
        put("selectedCorePageKeys", selectedCorePageKeys)
        put("selectedUseCaseKey", selectedUseCaseKey)
        put("selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue", selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue)
        put("applicationId", applicationId)
        put("iconName", iconName)
    }
}
