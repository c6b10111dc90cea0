/*
 * Holds the three required values of a blockInstallation.sendSms.send event and maps each property
 * name to its value.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationSendSmsSendBeaconEvent(
    val durationMs: Long,
    val numMessages: Long,
    val isRecordAction: Boolean
) : BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.sendSms.send"

    /**
     * No property is nullable, so the map always holds all three keys.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "durationMs" to durationMs,
        "numMessages" to numMessages,
        "isRecordAction" to isRecordAction,
    )
}
