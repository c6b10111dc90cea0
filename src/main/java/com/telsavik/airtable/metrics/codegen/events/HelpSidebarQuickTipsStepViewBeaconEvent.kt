/*
 * Carries one quick-tips step view as a beacon event with a fixed name, and toMap exposes its four
 * values.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HelpSidebarQuickTipsStepViewBeaconEvent(
    val contentId: String,
    val stepNumber: Long,
    val totalSteps: Long,
    val title: String,
) : BeaconEventProperties {
    override val canonicalEventName = "helpSidebar.quickTips.step.view"
    /**
     * Keys equal the property names, and the step numbers stay Long rather than being converted.
     */
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "contentId" to contentId,
            "stepNumber" to stepNumber,
            "totalSteps" to totalSteps,
            "title" to title,
        )
}
