/*
 * Holds six required strings and two nullable ones for the event named by canonicalEventName.
 * toMap always writes the six required keys, and uses optionalFields to decide whether the
 * nullable ones appear.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibPageElementDragEndBeaconEvent(
    val elementId: String,
    val elementType: String,
    val elementParentType: String,
    val intent: String,
    val origin: String,
    val releaseEvent: String,
    val resizeDirection: String?,
    val targetPageId: String?,
) : BeaconEventProperties {
    /**
     * If a name is removed from this list, toMap writes that key even when its value is null.
     */
    override val optionalFields: List<String> = listOf("resizeDirection", "targetPageId")
    override val canonicalEventName: String = "uib.page.element.drag.end"

    override fun toMap(): Map<String, Any?> {
        return buildMap {
            put("elementId", elementId)
            put("elementType", elementType)
            put("elementParentType", elementParentType)
            put("intent", intent)
            put("origin", origin)
            put("releaseEvent", releaseEvent)
            // Optional fields are left out when they are null.
            if (resizeDirection != null || "resizeDirection" !in optionalFields) {
                put("resizeDirection", resizeDirection)
            }
            // With targetPageId null and listed in optionalFields, both tests are false and the
            // key is left out; a value such as "p1" is written.
            if (targetPageId != null || "targetPageId" !in optionalFields) {
                put("targetPageId", targetPageId)
            }
        }
    }
}
