/*
 * Field-less beacon event for the date dependencies card's learn more action, identified by its
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FeatureAwarenessCardDateDependenciesLearnMoreBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.dateDependencies.learnMore"
}
