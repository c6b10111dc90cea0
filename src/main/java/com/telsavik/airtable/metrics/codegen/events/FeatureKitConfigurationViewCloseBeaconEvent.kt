/*
 * Beacon event for closing a configuration view; its six constructor values become toMap entries
 * keyed by their property names, in declaration order since mapOf keeps insertion order.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FeatureKitConfigurationViewCloseBeaconEvent(
    val origin: String,
    val featureKitInstallationId: String,
    val featureKitName: String,
    val customizedQuestionKeys: List<String>,
    val hasUnsavedChanges: Boolean,
    val configurationSessionId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "featureKit.configurationView.close"
    /**
     * Values go in untransformed, so customizedQuestionKeys stays a List and hasUnsavedChanges a
     * Boolean rather than being turned into strings.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "origin" to origin,
        "featureKitInstallationId" to featureKitInstallationId,
        "featureKitName" to featureKitName,
        "customizedQuestionKeys" to customizedQuestionKeys,
        "hasUnsavedChanges" to hasUnsavedChanges,
        "configurationSessionId" to configurationSessionId,
    )
}
