package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Open license request list
 * 
 * Admin opened the license request list in the admin panel.
 * 
 */
data class RestrictedLicensesAdminPanelLicenseRequestListOpenBeaconEvent(
    /**
     * Whether a filter parameter was present; optional.
     * 
     */
    val hasFilterParam: Boolean?,
) : BeaconEventProperties {
    /**
     * Only keys listed here may be dropped when null; a field not listed keeps a null entry.
     */
    override val optionalFields: List<String> = listOf("hasFilterParam")
    override val canonicalEventName: String = "restrictedLicenses.adminPanel.licenseRequestList.open"
    /**
     * A null hasFilterParam is dropped from the map, so the payload has no key at all, not a null
     * value; true and false are always sent.
     */
    override fun toMap(): Map<String, Any?> {
        val fields: Map<String, Any?> = mapOf("hasFilterParam" to hasFilterParam)
        // Optional fields without a value are left out
        return fields
            .filterNot { it.value == null && it.key in optionalFields }
    }
}
