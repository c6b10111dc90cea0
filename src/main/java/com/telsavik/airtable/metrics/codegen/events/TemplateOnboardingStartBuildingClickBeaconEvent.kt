/*
 * Models the onboarding start-building click as a beacon event. It is the only onboarding event
 * here that also reports whether data was cleared.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Template onboarding - start building click
 */
data class TemplateOnboardingStartBuildingClickBeaconEvent(
    val templateExploreApplicationId: String,
    val didClearData: Boolean,
    val doesIncludeOnboardingTips: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "templateOnboarding.startBuilding.click"

    /**
     * Yields three entries in declaration order, because the map from mapOf keeps insertion order.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "templateExploreApplicationId" to templateExploreApplicationId,
        "didClearData" to didClearData,
        "doesIncludeOnboardingTips" to doesIncludeOnboardingTips,
    )
}
