/*
 * Parameterless beacon event whose getter always returns the canonical name kanban.menu.send.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class KanbanMenuSendBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName: String get() = "kanban.menu.send"
}
