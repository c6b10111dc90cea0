/*
 * Records a homescreen learning center click with an optional label that is dropped from the map
 * when null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenLearningCenterClickBeaconEvent(
    val label: String?
) : BeaconEventProperties {
    override val optionalFields = listOf("label")
    override val canonicalEventName = "homescreen.learningCenter.click"

    /**
     * The filter keeps a null value only for keys not listed as optional, so a null label yields
     * an empty map.
     */
    override fun toMap(): Map<String, Any?> {
        // Optional fields without a value are left out
        return mapOf(
            "label" to label
        ).filter { it.value != null || !optionalFields.contains(it.key) }
    }
}
