/*
 * Represents a logo-settings update event holding the account id and four counts, reported as a
 * fixed event name plus a map keyed by each property's name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event Name: enterprise.adminPanel.settings.logos.update
 */
data class EnterpriseAdminPanelSettingsLogosUpdateBeaconEvent(
    val enterpriseAccountId: String,
    val logosAdded: Long,
    val logosDeleted: Long,
    val logosEdited: Long,
    val totalLogos: Long,
) : BeaconEventProperties {
    override val canonicalEventName = "enterprise.adminPanel.settings.logos.update"

    override fun toMap(): Map<String, Any> {
        // Counts are kept as Long and passed through with no range check, so a zero or negative
        // value is reported exactly as given.
        return mapOf(
            "enterpriseAccountId" to enterpriseAccountId,
            "logosAdded" to logosAdded,
            "logosDeleted" to logosDeleted,
            "logosEdited" to logosEdited,
            "totalLogos" to totalLogos,
        )
    }
}
