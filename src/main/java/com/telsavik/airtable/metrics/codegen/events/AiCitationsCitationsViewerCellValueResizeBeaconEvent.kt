/*
 * Packages a cell-value resize in the citations viewer as a beacon event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiCitationsCitationsViewerCellValueResizeBeaconEvent(
    val applicationId: String,
    val userId: String,
    val columnId: String
) : BeaconEventProperties {
    /**
     * With every field non-null and no filter, the map always holds exactly three keys.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "applicationId" to applicationId,
        "userId" to userId,
        "columnId" to columnId
    )

    override val canonicalEventName: String = "ai.citations.citationsViewer.cellValue.resize"
}
