/*
 * Describes the start-from-scratch wizard event with the application id, the version and the time
 * spent on the step.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when the 'fastAppSetupWizard.startFromScratch' event 
 * is emitted.
 */
data class FastAppSetupWizardStartFromScratchBeaconEvent(
    val applicationId: String,
    val version: String,
    val timeSpentOnStep: Long,
) : BeaconEventProperties  {
    override val canonicalEventName: String = "fastAppSetupWizard.startFromScratch"

    /**
     * timeSpentOnStep goes into the map as an unconverted Long, and no unit is applied here.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "applicationId" to applicationId,
        "version" to version,
        "timeSpentOnStep" to timeSpentOnStep,
    )
}
