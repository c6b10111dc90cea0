/*
 * Holds a downgrade-notice email event for an enterprise account and returns its two properties as
 * a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingUnpaidInvoicesSendDowngradeNoticeEmailForEnterpriseBeaconEvent(
    val enterpriseAccountId: String,
    val downgradeNoticeEmailType: String,
) : BeaconEventProperties {
    override val canonicalEventName = "billing.unpaidInvoices.sendDowngradeNoticeEmailForEnterprise"

    /**
     * Neither value can be null, so both keys are always present.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "enterpriseAccountId" to enterpriseAccountId,
        "downgradeNoticeEmailType" to downgradeNoticeEmailType,
    )
}
