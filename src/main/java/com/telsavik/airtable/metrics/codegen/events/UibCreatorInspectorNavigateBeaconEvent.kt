/*
 * Describes the inspector navigate beacon event, recording which panel is opened; toMap emits
 * panelId as its single entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibCreatorInspectorNavigateBeaconEvent(
    /**
     * id of panel being opened
     */
    val panelId: String,
): BeaconEventProperties {
    override val canonicalEventName = "uib.creator.inspector.navigate"

    override fun toMap(): Map<String, Any> {
        return mapOf("panelId" to panelId)
    }
}
