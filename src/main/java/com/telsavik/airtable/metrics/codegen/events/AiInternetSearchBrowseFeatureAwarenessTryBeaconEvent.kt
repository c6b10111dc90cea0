/*
 * Beacon event with no properties of its own, marking a feature-awareness try only through its
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class AiInternetSearchBrowseFeatureAwarenessTryBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "ai.internetSearchBrowse.featureAwareness.try"
}
