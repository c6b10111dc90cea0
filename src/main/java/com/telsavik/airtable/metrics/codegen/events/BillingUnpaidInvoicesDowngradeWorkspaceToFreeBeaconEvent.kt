/*
 * Holds the fields of a billing event for downgrading a workspace to free and turns them into a
 * map under a fixed dotted event name. Nullable fields named in optionalFields are dropped from
 * that map when they hold null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingUnpaidInvoicesDowngradeWorkspaceToFreeBeaconEvent(
    val workspaceId: String,
    val invoiceId: String?,
    val error: String?,
    val isStripeManagedWorkspace: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName = "billing.unpaidInvoices.downgradeWorkspaceToFree"

    /**
     * These names must match the map keys in toMap exactly, or a null value under that key is kept
     * instead of dropped.
     */
    override val optionalFields: List<String> = listOf(
        "invoiceId",
        "error",
    )

    override fun toMap(): Map<String, Any?> {
        val map = mapOf(
            "workspaceId" to workspaceId,
            "invoiceId" to invoiceId,
            "error" to error,
            "isStripeManagedWorkspace" to isStripeManagedWorkspace,
        )

        // Optional fields without a value are left out
        return map
            .filterNot { (key, value) ->
                value == null && optionalFields.contains(key)
            }

    }
}
