/*
 * Parameterless beacon event whose getter always returns the canonical name kanban.menu.collapse.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class KanbanMenuCollapseBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName: String get() = "kanban.menu.collapse"
}
