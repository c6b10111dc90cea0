/*
 * Field-less beacon event for creating a timeline view from the Gantt creation speedbump,
 * identified by its canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FeatureAwarenessCardGanttViewCreationSpeedbumpCreateTimelineViewBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.ganttViewCreationSpeedbump.createTimelineView"
}
