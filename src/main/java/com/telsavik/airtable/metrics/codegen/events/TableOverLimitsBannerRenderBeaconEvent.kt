/*
 * Describes the "table.overLimitsBanner.render" beacon event; toMap returns its single workspace
 * ID string under the key "workspaceId", so the map always has one entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "table.overLimitsBanner.render"
 */
data class TableOverLimitsBannerRenderBeaconEvent(
    val workspaceId: String,
) : BeaconEventProperties {
    
    override val canonicalEventName: String = "table.overLimitsBanner.render"

    override fun toMap(): Map<String, Any> {
        return mapOf(
            "workspaceId" to workspaceId
        )
    }
}
