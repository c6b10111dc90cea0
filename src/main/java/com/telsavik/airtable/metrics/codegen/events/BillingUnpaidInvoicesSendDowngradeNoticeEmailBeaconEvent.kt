/*
 * Holds a workspace downgrade-notice email event and returns its three properties as a map keyed
 * by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingUnpaidInvoicesSendDowngradeNoticeEmailBeaconEvent(
    val workspaceId: String,
    val downgradeNoticeEmailType: String,
    val isStripeManagedWorkspace: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName = "billing.unpaidInvoices.sendDowngradeNoticeEmail"

    /**
     * No optional fields are declared, so every key is present in each map returned.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "workspaceId" to workspaceId,
        "downgradeNoticeEmailType" to downgradeNoticeEmailType,
        "isStripeManagedWorkspace" to isStripeManagedWorkspace,
    )
}
