/*
 * Parameterless beacon event whose getter always returns the canonical name kanban.menu.create.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class KanbanMenuCreateBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName: String get() = "kanban.menu.create"
}
