/*
 * Defines the globalAdd.data.tile.click beacon event, with a required tileName and a nullable
 * tableId that is dropped from the map when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GlobalAddDataTileClickBeaconEvent(
    public val tileName: String,
    public val tableId: String?,
) : BeaconEventProperties {
    public override val canonicalEventName: String = "globalAdd.data.tile.click"

    /**
     * Only keys listed here can be filtered out, so tileName always stays; for example, tableId =
     * null yields {tileName}, while tableId = "t1" yields both entries.
     */
    public override val optionalFields: List<String> = listOf("tableId")

    // Optional fields are left out when they have no value.
    public override fun toMap(): Map<String, Any?> = mapOf(
        "tileName" to tileName,
        "tableId" to tableId,
    ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
