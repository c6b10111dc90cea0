/*
 * Defines the beacon event for clicking a blocks example, recording its GitHub URL and type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DevelopersBlocksExampleClickBeaconEvent(
    val githubUrl: String,
    val type: String,
) : BeaconEventProperties {
    override val canonicalEventName = "developers.blocks.example.click"

    /**
     * Keys match the property names, so the map always holds exactly these two entries.
     */
    override fun toMap() = mapOf<String, Any>(
        "githubUrl" to githubUrl,
        "type" to type,
    )
}
