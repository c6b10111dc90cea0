/*
 * Records one admin-panel table action for an enterprise account as two required strings and
 * eleven nullable details, under a fixed canonical event name. toMap builds an entry for every
 * property, then drops the optional entries whose value is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseAdminPanelTableActionBeaconEvent(
    val enterpriseAccountId: String,
    val action: String,
    val count: Long?,
    val affectedUserId: String?,
    val isServiceAccount: Boolean?,
    val isAdmin: Boolean?,
    val numSelectedItems: Long?,
    val numVisibleItems: Long?,
    val nonSensitiveSearchDescription: String?,
    val selectedItemPositionsInVisibleItems: List<Long>?,
    val sortDirection: String?,
    val sortedColumnId: String?,
    val origin: String?,
): BeaconEventProperties {

    override val canonicalEventName: String = "enterprise.adminPanel.table.action"
    /**
     * Keys here must match toMap's keys exactly. A null value whose key is missing or misspelled
     * in this list stays in the map as a null entry.
     */
    override val optionalFields: List<String> = listOf("count", "affectedUserId", "isServiceAccount", "isAdmin", "numSelectedItems", "numVisibleItems", "nonSensitiveSearchDescription", "selectedItemPositionsInVisibleItems", "sortDirection", "sortedColumnId", "origin")

    /**
     * Only null values are dropped, so an empty selectedItemPositionsInVisibleItems list or a
     * false isAdmin still appears. For example, count = 3 with every other optional value null
     * gives three entries.
     */
    override fun toMap(): Map<String, Any?> {
        // After the optional-field filter, a call with only the two required values yields a
        // two-entry map.
        return mapOf(
            "enterpriseAccountId" to enterpriseAccountId,
            "action" to action,
            "count" to count,
            "affectedUserId" to affectedUserId,
            "isServiceAccount" to isServiceAccount,
            "isAdmin" to isAdmin,
            "numSelectedItems" to numSelectedItems,
            "numVisibleItems" to numVisibleItems,
            "nonSensitiveSearchDescription" to nonSensitiveSearchDescription,
            "selectedItemPositionsInVisibleItems" to selectedItemPositionsInVisibleItems,
            "sortDirection" to sortDirection,
            "sortedColumnId" to sortedColumnId,
            "origin" to origin
        ).filterNot { (key, value) -> value == null && key in optionalFields }
    }
}
