/*
 * Packages the opening of the citations viewer as a beacon event with a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiCitationsCitationsViewerOpenBeaconEvent(
    val applicationId: String,
    val userId: String,
    val columnId: String
) : BeaconEventProperties {
    /**
     * Returns the three required ids unfiltered, since none of them can be null.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "applicationId" to applicationId,
        "userId" to userId,
        "columnId" to columnId
    )

    override val canonicalEventName: String = "ai.citations.citationsViewer.open"
}
