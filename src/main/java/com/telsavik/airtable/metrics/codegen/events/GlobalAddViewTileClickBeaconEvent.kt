/*
 * Builds a view tile click beacon event. The tile name is always sent, and the two nullable fields
 * are sent only when they hold a value.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GlobalAddViewTileClickBeaconEvent(
    val tileName: String,
    val showUpgradeModal: Boolean?,
    val viewId: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("showUpgradeModal", "viewId")
    override val canonicalEventName: String = "globalAdd.view.tile.click"

    override fun toMap(): Map<String, Any?> {
        val properties: Map<String, Any?> = mapOf(
            "tileName" to tileName,
            "showUpgradeModal" to showUpgradeModal,
            "viewId" to viewId,
        )
        // Drops an entry only when it is null and its key is listed as optional; for example, a
        // null showUpgradeModal with viewId "v1" yields only tileName and viewId.
        return properties.filter { it.value != null || "${it.key}" !in optionalFields }
    }
}
