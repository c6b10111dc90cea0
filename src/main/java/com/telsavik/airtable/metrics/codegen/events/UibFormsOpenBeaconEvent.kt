/*
 * Describes a forms-open beacon event as a canonical name plus a property map, with rowTemplateId
 * declared optional.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibFormsOpenBeaconEvent(
    val layoutType: String,
    val rowTemplateId: String?,
) : BeaconEventProperties {
    override val optionalFields = listOf("rowTemplateId")
    override val canonicalEventName = "uib.forms.open"
    /**
     * A null rowTemplateId is filtered out, leaving only layoutType in the map.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "layoutType" to layoutType,
        "rowTemplateId" to rowTemplateId
    ).filterNot { (k, v) -> optionalFields.contains(k) && v == null }
}
