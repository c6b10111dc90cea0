/*
 * Beacon event for opening a configuration view, with the same six properties and toMap keys as
 * the close event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FeatureKitConfigurationViewOpenBeaconEvent(
    val origin: String,
    val featureKitInstallationId: String,
    val featureKitName: String,
    val customizedQuestionKeys: List<String>,
    val hasUnsavedChanges: Boolean,
    val configurationSessionId: String,
) : BeaconEventProperties {
    /**
     * This name is the only difference from the close event, so it alone tells the two apart.
     */
    override val canonicalEventName: String = "featureKit.configurationView.open"
    override fun toMap(): Map<String, Any> = mapOf(
        "origin" to origin,
        "featureKitInstallationId" to featureKitInstallationId,
        "featureKitName" to featureKitName,
        "customizedQuestionKeys" to customizedQuestionKeys,
        "hasUnsavedChanges" to hasUnsavedChanges,
        "configurationSessionId" to configurationSessionId,
    )
}
