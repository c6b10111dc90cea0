/*
 * Carries the origin of a start-from-scratch choice made at the wizard entrypoint, paired with a
 * fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when the 'fastAppSetupWizard.entrypoint.startFromScratch' event 
 * is emitted.
 */
data class FastAppSetupWizardEntrypointStartFromScratchBeaconEvent(
    val origin: String,
) : BeaconEventProperties  {
    override val canonicalEventName: String = "fastAppSetupWizard.entrypoint.startFromScratch"

    /**
     * The map key matches the property name exactly.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "origin" to origin,
    )
}
