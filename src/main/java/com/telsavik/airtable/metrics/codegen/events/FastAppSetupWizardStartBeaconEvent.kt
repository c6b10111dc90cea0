/*
 * Describes the wizard start event: toMap turns the application id, version and origin into a
 * three-entry map, and the event name is the same for every instance.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when the 'fastAppSetupWizard.start' event 
 * is emitted.
 */
data class FastAppSetupWizardStartBeaconEvent(
    val applicationId: String,
    val version: String,
    val origin: String,
) : BeaconEventProperties  {
    override val canonicalEventName: String = "fastAppSetupWizard.start"

    override fun toMap(): Map<String, Any> = mapOf(
        "applicationId" to applicationId,
        "version" to version,
        "origin" to origin,
    )
}
