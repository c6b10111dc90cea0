/*
 * Parameterless beacon event whose getter always returns the canonical name kanban.stack.collapse.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class KanbanStackCollapseBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName: String get() = "kanban.stack.collapse"
}
