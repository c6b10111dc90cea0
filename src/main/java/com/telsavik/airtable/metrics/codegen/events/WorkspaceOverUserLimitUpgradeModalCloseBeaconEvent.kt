/*
 * Describes closing the over-user-limit upgrade modal as a beacon event; every property is
 * nullable and listed as optional, so toMap drops any null one.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceOverUserLimitUpgradeModalCloseBeaconEvent(
    val workspaceId: String?,
    val applicationId: String?,
    val numEditors: Long?,
    val shareEntrypoint: String?,
    ): BeaconEventProperties{

    override val optionalFields: List<String> = listOf(
        "workspaceId",
        "applicationId",
        "numEditors",
        "shareEntrypoint"
    )

    override val canonicalEventName = "workspace.overUserLimitUpgradeModal.close"

    override fun toMap(): Map<String, Any?> {
        // With all four fields null the map is empty; with only numEditors = 3 set, it holds just
        // that key.
        return mapOf(
            "workspaceId" to workspaceId,
            "applicationId" to applicationId,
            "numEditors" to numEditors,
            "shareEntrypoint" to shareEntrypoint,
        ).filterNot { (key, value) -> value == null && key in optionalFields }
    }
}
