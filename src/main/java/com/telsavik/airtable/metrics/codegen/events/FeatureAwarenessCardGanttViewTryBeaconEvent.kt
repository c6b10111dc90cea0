/*
 * Field-less beacon event for trying the Gantt view card, identified only by its canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FeatureAwarenessCardGanttViewTryBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.ganttView.try"
}
