/*
 * Parameterless beacon event; its getter returns the fixed canonical name kanban.header.rightClick
 * on every read.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class KanbanHeaderRightClickBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName: String get() = "kanban.header.rightClick"
}
