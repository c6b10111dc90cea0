/*
 * Plain beacon event with no properties, identified only by its fixed canonical name
 * featureAwarenessCard.ganttView.view.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FeatureAwarenessCardGanttViewViewBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.ganttView.view"
}
