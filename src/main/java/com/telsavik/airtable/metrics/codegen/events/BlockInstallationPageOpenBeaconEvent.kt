/*
 * Records an installation page opening, with the page id, an optional permission level and an
 * installation count.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationPageOpenBeaconEvent(
    val blockInstallationPageId: String,
    val permissionLevel: String?,
    val numInstallations: Long,
): BeaconEventProperties {
    /**
     * Only keys listed here may be dropped from the map, and only when their value is null.
     */
    override val optionalFields = listOf("permissionLevel")
    override val canonicalEventName = "blockInstallationPage.open"
    /**
     * For ("p1", null, 0), the filter removes permissionLevel and keeps blockInstallationPageId
     * and numInstallations, because a zero count is not null.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "blockInstallationPageId" to blockInstallationPageId,
        "permissionLevel" to permissionLevel,
        "numInstallations" to numInstallations,
    ).filter { (k, v) -> !(v == null && k in optionalFields) }
}
