/*
 * Defines the beacon event for viewing a blocks API reference page, recording its name, type and
 * path.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DevelopersBlocksApiReferencePageViewBeaconEvent(
    val name: String,
    val type: String,
    val path: String,
) : BeaconEventProperties {
    override val canonicalEventName = "developers.blocks.apiReference.pageView"

    /**
     * Keys match the property names, so the map always holds exactly these three entries.
     */
    override fun toMap() = mapOf<String, Any>(
        "name" to name,
        "type" to type,
        "path" to path,
    )
}
