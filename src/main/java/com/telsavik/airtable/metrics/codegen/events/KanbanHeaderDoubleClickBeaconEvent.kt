/*
 * Parameterless beacon event; its getter returns the fixed canonical name
 * kanban.header.doubleClick on every read.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class KanbanHeaderDoubleClickBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName: String get() = "kanban.header.doubleClick"
}
