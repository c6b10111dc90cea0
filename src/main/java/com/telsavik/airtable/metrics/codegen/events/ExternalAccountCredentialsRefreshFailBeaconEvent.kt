package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Generated beacon event properties. Do not edit manually.
 *
 * @param externalAccountId - The ID of the external account.
 * @param userId - The ID of the user.
 * @param externalAccountTypeId - The type of the external account.
 * @param error - A description of the error raised; omitted from the map when null.
 */
data class ExternalAccountCredentialsRefreshFailBeaconEvent(
    val externalAccountId: String,
    val userId: String,
    val externalAccountTypeId: String,
    val error: String?,
) : BeaconEventProperties {
    override val canonicalEventName: String = "externalAccount.credentials.refresh.fail"

    override val optionalFields: List<String> = listOf("error")

    override fun toMap(): Map<String, Any?> {
        return listOf(
            "externalAccountId" to externalAccountId,
            "userId" to userId,
            "externalAccountTypeId" to externalAccountTypeId,
            "error" to error,
        )
            .filter { (name, value) -> value != null || name !in optionalFields }
            .toMap()
    }
}
