/*
 * A beacon event for finishing the linked relationship tutorial in fast app setup; it reports the
 * application id and table id as its only two map entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class FastAppSetupLinkedRelationshipTutorialFinishBeaconEvent(
    public val applicationId: String,
    public val tableId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "fastAppSetup.linkedRelationshipTutorial.finish"

    override fun toMap(): Map<String, Any> =
        mapOf(
            "applicationId" to applicationId,
            "tableId" to tableId,
        )
}
