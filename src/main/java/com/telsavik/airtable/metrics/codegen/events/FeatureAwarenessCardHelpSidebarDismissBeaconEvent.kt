/*
 * Property-less beacon event that overrides just the canonical name,
 * featureAwarenessCard.helpSidebar.dismiss, and nothing else.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FeatureAwarenessCardHelpSidebarDismissBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.helpSidebar.dismiss"
}
