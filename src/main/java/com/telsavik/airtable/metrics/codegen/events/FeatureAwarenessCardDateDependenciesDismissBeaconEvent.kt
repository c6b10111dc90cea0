/*
 * Field-less beacon event for dismissing the date dependencies card, identified only by its
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FeatureAwarenessCardDateDependenciesDismissBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.dateDependencies.dismiss"
}
