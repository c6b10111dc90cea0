/*
 * Pairs an application ID and table ID with a fixed impression event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FastAppSetupLinkedRelationshipTutorialImpressionBeaconEvent(
    val applicationId: String,
    val tableId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "fastAppSetup.linkedRelationshipTutorial.impression"
    /**
     * Returns a new two-entry map on each call, keyed by the property names.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "applicationId" to applicationId,
            "tableId" to tableId,
        )
}
