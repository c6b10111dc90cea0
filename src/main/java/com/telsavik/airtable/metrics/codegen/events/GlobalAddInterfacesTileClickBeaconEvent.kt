/*
 * Defines the globalAdd.interfaces.tile.click beacon event, which carries two required strings,
 * tileName and pageBundleId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GlobalAddInterfacesTileClickBeaconEvent(
    public val tileName: String,
    public val pageBundleId: String,
) : BeaconEventProperties {
    public override val canonicalEventName: String = "globalAdd.interfaces.tile.click"

    /**
     * Both values are non-null, so the map always holds both entries and has no optional fields.
     */
    public override fun toMap(): Map<String, Any> = mapOf(
        "tileName" to tileName,
        "pageBundleId" to pageBundleId,
    )
}
