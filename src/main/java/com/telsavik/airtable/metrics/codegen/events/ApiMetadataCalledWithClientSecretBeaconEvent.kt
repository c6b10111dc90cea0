/*
 * Builds the beacon event for a metadata API call made with a client secret, and reports the
 * secret prefix, the user and the CRUD action.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApiMetadataCalledWithClientSecretBeaconEvent(
    val clientSecretPrefix: String,
    val userId: String,
    val crudAction: String,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "api.metadata.calledWithClientSecret"

    override fun toMap(): Map<String, Any?> = mapOf(
        "clientSecretPrefix" to clientSecretPrefix,
        "userId" to userId,
        "crudAction" to crudAction,
    )
}
