package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Generated beacon event properties. Do not edit manually.
 *
 * @param externalAccountId - The ID of the external account.
 * @param externalAccountTypeId - The type of the external account.
 */
data class ExternalAccountCredentialsMaintainerRefreshSkipBeaconEvent(
    val externalAccountId: String,
    val externalAccountTypeId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "externalAccount.credentialsMaintainer.refresh.skip"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "externalAccountId" to externalAccountId,
            "externalAccountTypeId" to externalAccountTypeId,
        )
    }
}
