/*
 * Carries an element type and element id for the event named by canonicalEventName and exposes
 * both through toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibPageElementDeleteBeaconEvent(
    val elementType: String,
    val elementId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.page.element.delete"

    /**
     * Both values are non-null Strings, so the map always holds exactly these two keys.
     */
    override fun toMap(): Map<String, Any?> {
        return buildMap {
            put("elementType", elementType)
            put("elementId", elementId)
        }
    }
}
