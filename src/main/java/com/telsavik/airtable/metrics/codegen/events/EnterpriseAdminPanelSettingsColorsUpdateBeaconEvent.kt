/*
 * Represents a color-settings update event holding four color lists and the account id, reported
 * as a fixed event name plus a map keyed by each property's name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event Name: enterprise.adminPanel.settings.colors.update
 */
data class EnterpriseAdminPanelSettingsColorsUpdateBeaconEvent(
    val colorsAdded: List<String>,
    val colorsDeleted: List<String>,
    val colorsEdited: List<String>,
    val currentColors: List<String>,
    val enterpriseAccountId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "enterprise.adminPanel.settings.colors.update"

    override fun toMap(): Map<String, Any> {
        // Each list goes into the map as it is, so an empty list still appears under its key
        // rather than being dropped.
        return mapOf(
            "colorsAdded" to colorsAdded,
            "colorsDeleted" to colorsDeleted,
            "colorsEdited" to colorsEdited,
            "currentColors" to currentColors,
            "enterpriseAccountId" to enterpriseAccountId,
        )
    }
}
