/*
 * Holds a blockInstallation.sendgrid.send event and maps its property names to values, omitting
 * isRecordAction when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationSendgridSendBeaconEvent(
    val durationMs: Long,
    val numMessages: Long,
    val isHtml: Boolean,
    val isRecordAction: Boolean?
) : BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.sendgrid.send"
    /**
     * With isRecordAction null, the map keeps three keys: durationMs, numMessages and isHtml. A
     * value of false is kept.
     */
    override val optionalFields = listOf("isRecordAction")

    // Optional fields without a value are left out
    override fun toMap(): Map<String, Any?> = mapOf(
        "durationMs" to durationMs,
        "numMessages" to numMessages,
        "isHtml" to isHtml,
        "isRecordAction" to isRecordAction,
    ).filter { (key, value) -> value != null || key !in optionalFields }
}
