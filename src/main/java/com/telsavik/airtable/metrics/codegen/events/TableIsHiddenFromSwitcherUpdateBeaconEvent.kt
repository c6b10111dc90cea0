/*
 * Describes a table.isHiddenFromSwitcher.update beacon event; toMap always yields one entry and
 * applies no null filtering, as its single property is non-null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableIsHiddenFromSwitcherUpdateBeaconEvent(
    val isHiddenFromSwitcher: kotlin.Boolean,
) : BeaconEventProperties {

    override val canonicalEventName: String
        get() = "table.isHiddenFromSwitcher.update"

    override fun toMap(): Map<String, Any?> = mapOf(
        "isHiddenFromSwitcher" to isHiddenFromSwitcher,
    )
}
