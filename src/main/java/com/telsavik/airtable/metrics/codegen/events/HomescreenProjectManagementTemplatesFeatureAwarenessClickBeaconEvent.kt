package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when users click on the project management templates feature awareness prompt
 */
class HomescreenProjectManagementTemplatesFeatureAwarenessClickBeaconEvent : BeaconEventProperties {
    /**
     * Shares the name prefix with the dismiss event for the same prompt; only the last segment
     * differs.
     */
    override val canonicalEventName = "homescreen.projectManagementTemplates.featureAwareness.click"
}
