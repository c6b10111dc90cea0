/*
 * Describes the onboarding.cobuilder.appColorStep.select event; toMap returns a one-entry map
 * holding the chosen color string under the key color.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingCobuilderAppColorStepSelectBeaconEvent(
    val color: String
) : BeaconEventProperties {

    override val canonicalEventName: String = "onboarding.cobuilder.appColorStep.select"

    override fun toMap(): Map<String, Any?> {
        val allProps =  mapOf(
            "color" to color
        )

        return allProps
    }
}
