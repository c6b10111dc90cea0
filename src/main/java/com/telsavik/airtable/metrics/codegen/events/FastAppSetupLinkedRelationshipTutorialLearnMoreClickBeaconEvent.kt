/*
 * Records a learn-more click on the linked-relationship tutorial, with the same fields and map as
 * the impression event; only the event name differs.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FastAppSetupLinkedRelationshipTutorialLearnMoreClickBeaconEvent(
    val applicationId: String,
    val tableId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "fastAppSetup.linkedRelationshipTutorial.learnMore.click"
    override fun toMap(): Map<String, Any> =
        mapOf(
            "applicationId" to applicationId,
            "tableId" to tableId,
        )
}
