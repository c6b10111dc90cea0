/*
 * Records a successful table creation from the sync copy dialog, reporting the given type under
 * the key "type".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewShareSyncCopyDialogCreateTableSuccessBeaconEvent(val type: String) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.sync.copyDialog.createTable.success"

    override fun toMap(): Map<String, Any?> = mapOf("type" to type)
}
