/*
 * Records the opening of the dialog for adding a synced dataset, tagged with the view id under
 * "viewId".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewShareSyncDatasetAddDialogOpenBeaconEvent(val viewId: String) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.sync.dataset.add.dialog.open"

    override fun toMap(): Map<String, Any?> = mapOf("viewId" to viewId)
}
