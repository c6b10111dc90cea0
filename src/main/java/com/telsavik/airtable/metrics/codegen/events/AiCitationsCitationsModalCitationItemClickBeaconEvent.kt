/*
 * Packages a citation-item click in the citations modal as a beacon event whose map omits
 * sourceType when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiCitationsCitationsModalCitationItemClickBeaconEvent(
    val sourceType: String?,
    val applicationId: String,
    val userId: String,
    val columnId: String
) : BeaconEventProperties {
    /**
     * An entry is removed only when it is both null and listed in optionalFields, so a null
     * sourceType leaves three keys.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "sourceType" to sourceType,
        "applicationId" to applicationId,
        "userId" to userId,
        "columnId" to columnId
    ).filterNot { it.value == null && it.key in optionalFields }

    override val optionalFields: List<String> = listOf(
        "sourceType"
    )

    override val canonicalEventName: String = "ai.citations.citationsModal.citationItem.click"
}
