/*
 * Parameterless beacon event whose getter always returns the canonical name kanban.stack.create.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class KanbanStackCreateBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName: String get() = "kanban.stack.create"
}
