/*
 * Beacon event for a change to one question's configuration, carrying five string values that
 * toMap returns under keys matching the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FeatureKitConfigurationViewQuestionConfigurationChangeBeaconEvent(
    val origin: String,
    val featureKitInstallationId: String,
    val featureKitName: String,
    val questionKey: String,
    val configurationSessionId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "featureKit.configurationView.questionConfigurationChange"
    /**
     * Unlike the open and close events, it has a single questionKey and no hasUnsavedChanges
     * entry.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "origin" to origin,
        "featureKitInstallationId" to featureKitInstallationId,
        "featureKitName" to featureKitName,
        "questionKey" to questionKey,
        "configurationSessionId" to configurationSessionId,
    )
}
