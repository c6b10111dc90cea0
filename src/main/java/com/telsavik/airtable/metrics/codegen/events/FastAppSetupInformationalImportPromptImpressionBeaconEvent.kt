/*
 * A beacon event for the informational import prompt being shown in fast app setup. It carries the
 * same two entries, application id and table id, as the matching finish event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class FastAppSetupInformationalImportPromptImpressionBeaconEvent(
    public val applicationId: String,
    public val tableId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "fastAppSetup.informationalImportPrompt.impression"

    override fun toMap(): Map<String, Any> =
        mapOf(
            "applicationId" to applicationId,
            "tableId" to tableId,
        )
}
