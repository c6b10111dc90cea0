/*
 * Describes the upgrade dialog being shown, reporting the source string as the only map entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncUpgradeDialogShowBeaconEvent(
    public val source: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.upgradeDialog.show"

    override fun toMap(): Map<String, Any> {
        return mapOf("source" to source)
    }
}
