/*
 * Packages a citations-viewer citation-item click as a beacon event, with sourceType required
 * rather than nullable.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiCitationsCitationsViewerCitationItemClickBeaconEvent(
    val sourceType: String,
    val applicationId: String,
    val userId: String,
    val columnId: String
) : BeaconEventProperties {
    /**
     * All four values are non-null, so the map is returned unfiltered with four keys.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "sourceType" to sourceType,
        "applicationId" to applicationId,
        "userId" to userId,
        "columnId" to columnId
    )

    override val canonicalEventName: String = "ai.citations.citationsViewer.citationItem.click"
}
