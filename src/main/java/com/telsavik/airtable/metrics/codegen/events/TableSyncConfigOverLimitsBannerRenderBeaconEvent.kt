/*
 * Event for rendering the over-limits banner in sync configuration, tagged with the workspace id
 * that toMap reports under "workspaceId".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigOverLimitsBannerRenderBeaconEvent(
    val workspaceId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.overLimitsBanner.render"
    override fun toMap(): Map<String, Any> = mapOf<String, Any>(
        "workspaceId" to workspaceId,
    )
}
