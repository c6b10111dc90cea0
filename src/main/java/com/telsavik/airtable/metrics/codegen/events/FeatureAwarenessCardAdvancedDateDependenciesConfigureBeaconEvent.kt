/*
 * Field-less beacon event for configuring the advanced date dependencies card, identified only by
 * its canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FeatureAwarenessCardAdvancedDateDependenciesConfigureBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.advancedDateDependencies.configure"
}
