/*
 * Field-less beacon event for dismissing the dynamic filters for record selection card, identified
 * by canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FeatureAwarenessCardDynamicFiltersForRecordSelectionDismissBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.dynamicFiltersForRecordSelection.dismiss"
}
