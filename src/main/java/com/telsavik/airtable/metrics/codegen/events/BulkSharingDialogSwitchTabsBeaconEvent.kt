/*
 * Records a tab switch in the bulk sharing dialog, reporting the chosen tab string as its one
 * property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("unused")
data class BulkSharingDialogSwitchTabsBeaconEvent(
    val tab: String,
): BeaconEventProperties {
    override val canonicalEventName = "bulkSharingDialog.switchTabs"

    override fun toMap(): Map<String, Any> = mapOf(
        "tab" to tab,
    )
}
