/*
 * Parameterless beacon event whose getter always returns the canonical name kanban.record.expand.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class KanbanRecordExpandBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName: String get() = "kanban.record.expand"
}
