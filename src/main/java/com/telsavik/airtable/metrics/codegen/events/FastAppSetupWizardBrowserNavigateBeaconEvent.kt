/*
 * Holds the properties of one browser navigate event; it has the same step, selection and
 * application fields as the icon-select event, with timeSpentOnStep in place of iconName, and
 * toMap turns them into a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FastAppSetupWizardBrowserNavigateBeaconEvent(
    val stepName: String,
    val version: String,
    val stepIndex: Long,
    val numSteps: Long,
    val selectedCorePageKeys: List<String>,
    val selectedUseCaseKey: String,
    val selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue: List<String>,
    val applicationId: String,
    val timeSpentOnStep: Long,
) : BeaconEventProperties {
    override val canonicalEventName = "fastAppSetupWizard.browser.navigate"
    /**
     * Entries follow constructor order because buildMap keeps insertion order, and the map is
     * built anew on each call.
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
        put("timeSpentOnStep", timeSpentOnStep)
    }
}
