/*
 * Beacon event named navigationBar.helpButtonInHeader.click whose toMap reports its single
 * required copyVariant field under a key of the same name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class NavigationBarHelpButtonInHeaderClickBeaconEvent(
    /**
     * The copy variant seen by the user
     */
    val copyVariant: String,
): BeaconEventProperties {
    override fun toMap(): Map<String, Any?> {
        // No optional-field filtering happens here, so the non-null copyVariant is always in the
        // map.
        val map: Map<String, Any?> = mapOf(
            "copyVariant" to  copyVariant,
        )

        return map
    }

    override val canonicalEventName: String = "navigationBar.helpButtonInHeader.click"
}
