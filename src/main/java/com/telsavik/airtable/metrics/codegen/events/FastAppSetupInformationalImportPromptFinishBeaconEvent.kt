/*
 * A beacon event for finishing the informational import prompt in fast app setup, tied to an
 * application id and a table id; toMap emits exactly those two entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class FastAppSetupInformationalImportPromptFinishBeaconEvent(
    public val applicationId: String,
    public val tableId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "fastAppSetup.informationalImportPrompt.finish"

    override fun toMap(): Map<String, Any> =
        mapOf(
            "applicationId" to applicationId,
            "tableId" to tableId,
        )
}
