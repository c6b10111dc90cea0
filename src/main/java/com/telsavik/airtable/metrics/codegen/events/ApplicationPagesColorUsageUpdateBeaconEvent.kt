/*
 * Describes the "application.pagesColorUsage.update" beacon event, which reports whether a color
 * is used as the page background.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ApplicationPagesColorUsageUpdateBeaconEvent(
    val shouldColorBeUsedAsPageBackground: Boolean
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.pagesColorUsage.update"

    /**
     * The Boolean is non-nullable, so the key is always sent with true or false.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "shouldColorBeUsedAsPageBackground" to shouldColorBeUsedAsPageBackground
    )
}
