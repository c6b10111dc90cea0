/*
 * Field-less beacon event for dismissing the advanced date dependencies card, identified only by
 * its canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FeatureAwarenessCardAdvancedDateDependenciesDismissBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.advancedDateDependencies.dismiss"
}
