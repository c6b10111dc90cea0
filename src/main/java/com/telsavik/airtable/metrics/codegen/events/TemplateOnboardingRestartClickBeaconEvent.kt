/*
 * Models the onboarding restart click as a beacon event with a fixed name and two properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Template onboarding - restart click
 */
data class TemplateOnboardingRestartClickBeaconEvent(
    val templateExploreApplicationId: String,
    val doesIncludeOnboardingTips: Boolean,
) : BeaconEventProperties {
    /**
     * Every instance has the same name, so equality depends only on the two constructor values.
     */
    override val canonicalEventName: String = "templateOnboarding.restart.click"

    override fun toMap(): Map<String, Any?> = mapOf(
        "templateExploreApplicationId" to templateExploreApplicationId,
        "doesIncludeOnboardingTips" to doesIncludeOnboardingTips,
    )
}
