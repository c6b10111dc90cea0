/*
 * Records that the simplified workspace share dialog was shown, keyed only by workspace id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceShareSimplifiedDialogShowBeaconEvent(
    val workspaceId: String,
) : BeaconEventProperties {
    /**
     * Every instance reports this same name.
     */
    override val canonicalEventName: String = "workspace.share.simplifiedDialog.show"
    override fun toMap(): Map<String, Any> = mapOf("workspaceId" to workspaceId)
}
