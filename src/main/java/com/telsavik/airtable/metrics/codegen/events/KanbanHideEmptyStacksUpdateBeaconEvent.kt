/*
 * Beacon event recording whether empty Kanban stacks are hidden, under the fixed name
 * kanban.hideEmptyStacks.update.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class KanbanHideEmptyStacksUpdateBeaconEvent(
    /**
     *  If empty Kanban stacks are being hidden
     */
    public val enabled: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String get() = "kanban.hideEmptyStacks.update"

    /**
     * Builds a single-entry map: enabled=true yields {enabled=true}.
     */
    public override fun toMap(): Map<String, Any> = mapOf("enabled" to enabled)
}
