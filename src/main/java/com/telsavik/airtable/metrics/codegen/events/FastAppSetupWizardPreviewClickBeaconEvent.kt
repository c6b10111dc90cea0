/*
 * Records a click in the setup wizard preview, carrying the step position, the selected core page
 * keys, use case key and add-on names, and the preview section. toMap flattens all nine
 * constructor properties into a map keyed by their own names, and passes lists through as lists.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when the 'fastAppSetupWizard.preview.click' event 
 * is emitted.
 */
data class FastAppSetupWizardPreviewClickBeaconEvent(
    val stepName: String,
    val version: String,
    val stepIndex: Long,
    val numSteps: Long,
    val selectedCorePageKeys: List<String>,
    val selectedUseCaseKey: String,
    val selectedAddOnNamesBySelectedCorePageKeysSchemaForEachValue: List<String>,
    val applicationId: String,
    val appPreviewSection: String,
) : BeaconEventProperties  {
    override val canonicalEventName: String = "fastAppSetupWizard.preview.click"

    /**
     * mapOf keeps insertion order, so the keys come out in constructor order. stepIndex and
     * numSteps stay Long values.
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
        "appPreviewSection" to appPreviewSection,
    )
}
