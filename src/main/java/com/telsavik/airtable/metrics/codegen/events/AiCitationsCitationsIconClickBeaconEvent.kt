/*
 * Packages a citations-icon click as a beacon event with a fixed canonical name and a property
 * map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiCitationsCitationsIconClickBeaconEvent(
    val cellContext: String?,
    val aiSurface: String?,
    val applicationId: String,
    val userId: String,
    val columnId: String
) : BeaconEventProperties {
    /**
     * Builds all five entries, then drops only the null-valued keys listed in optionalFields; a
     * null cellContext with aiSurface set yields four keys.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "cellContext" to cellContext,
        "aiSurface" to aiSurface,
        "applicationId" to applicationId,
        "userId" to userId,
        "columnId" to columnId
    ).filterNot { it.value == null && it.key in optionalFields }

    override val optionalFields: List<String> = listOf(
        "cellContext",
        "aiSurface"
    )

    override val canonicalEventName: String = "ai.citations.citationsIcon.click"
}
