/*
 * Field-less beacon event for learn more on the dynamic filters for record selection card, by
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FeatureAwarenessCardDynamicFiltersForRecordSelectionLearnMoreBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.dynamicFiltersForRecordSelection.learnMore"
}
