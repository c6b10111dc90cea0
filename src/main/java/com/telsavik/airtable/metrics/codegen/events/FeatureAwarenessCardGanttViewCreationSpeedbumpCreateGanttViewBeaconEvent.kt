/*
 * Field-less beacon event for creating a Gantt view from the Gantt creation speedbump, identified
 * by canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FeatureAwarenessCardGanttViewCreationSpeedbumpCreateGanttViewBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.ganttViewCreationSpeedbump.createGanttView"
}
