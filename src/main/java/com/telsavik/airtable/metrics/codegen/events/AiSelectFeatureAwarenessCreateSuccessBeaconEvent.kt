/*
 * A property-less beacon event. It sets only the canonical event name and inherits all other
 * members.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class AiSelectFeatureAwarenessCreateSuccessBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "ai.select.featureAwareness.createSuccess"
}
