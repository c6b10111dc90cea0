/*
 * Records a choice made in the sync copy dialog, sending the selection string under the key
 * "selection".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewShareSyncCopyDialogSelectBeaconEvent(val selection: String) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.sync.copyDialog.select"

    override fun toMap(): Map<String, Any?> = mapOf("selection" to selection)
}
