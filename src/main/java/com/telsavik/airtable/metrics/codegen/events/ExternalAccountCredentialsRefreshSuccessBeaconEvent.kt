package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Generated beacon event properties. Do not edit manually.
 *
 * @param externalAccountId - The ID of the external account.
 * @param userId - The ID of the user.
 * @param externalAccountTypeId - The type of the external account.
 */
data class ExternalAccountCredentialsRefreshSuccessBeaconEvent(
    val externalAccountId: String,
    val userId: String,
    val externalAccountTypeId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "externalAccount.credentials.refresh.success"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "externalAccountId" to externalAccountId,
            "userId" to userId,
            "externalAccountTypeId" to externalAccountTypeId,
        )
    }
}
