package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when users dismiss the project management templates feature awareness prompt
 */
class HomescreenProjectManagementTemplatesFeatureAwarenessDismissBeaconEvent : BeaconEventProperties {
    /**
     * Shares the name prefix with the click event for the same prompt; only the last segment
     * differs.
     */
    override val canonicalEventName = "homescreen.projectManagementTemplates.featureAwareness.dismiss"
}
