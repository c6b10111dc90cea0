/*
 * Holds the single origin value of an entrypoint-opened event and exposes it, under a fixed event
 * name, through the BeaconEventProperties contract.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when the 'fastAppSetupWizard.entrypoint.opened' event 
 * is emitted.
 */
data class FastAppSetupWizardEntrypointOpenedBeaconEvent(
    val origin: String,
) : BeaconEventProperties  {
    override val canonicalEventName: String = "fastAppSetupWizard.entrypoint.opened"

    override fun toMap(): Map<String, Any> = mapOf(
        "origin" to origin,
    )
}
