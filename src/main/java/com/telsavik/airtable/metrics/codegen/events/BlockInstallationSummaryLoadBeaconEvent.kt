/*
 * Holds a blockInstallation.summary.load event and maps its property names to values, dropping
 * summaryFunction when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationSummaryLoadBeaconEvent(
    val type: String,
    val summaryFunction: String?,
    val hasLabel: Boolean
) : BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.summary.load"
    /**
     * With summaryFunction null, the map holds only type and hasLabel.
     */
    override val optionalFields = listOf("summaryFunction")

    // Optional fields without a value are left out
    override fun toMap(): Map<String, Any?> = mapOf(
        "type" to type,
        "summaryFunction" to summaryFunction,
        "hasLabel" to hasLabel,
    ).filter { (key, value) -> value != null || key !in optionalFields }
}
