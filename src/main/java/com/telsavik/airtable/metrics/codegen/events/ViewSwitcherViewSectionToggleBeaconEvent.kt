/*
 * Builds the properties of the view.switcher.viewSection.toggle beacon event as a map, leaving out
 * any optional field whose value is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSwitcherViewSectionToggleBeaconEvent(
    val viewSectionId: String?,
    val state: String,
    val inputMethod: String?,
    val source: String,
    val type: String?
) : BeaconEventProperties {

    override val optionalFields: List<String> = listOf("viewSectionId", "inputMethod", "type")

    override val canonicalEventName: String = "view.switcher.viewSection.toggle"

    override fun toMap(): Map<String, Any?> {
        val props = mapOf(
            "viewSectionId" to viewSectionId,
            "state" to state,
            "inputMethod" to inputMethod,
            "source" to source,
            "type" to type,
        )
        // A pair is kept if its value is non-null or its key is not optional; for example,
        // viewSectionId = null and type = "x" yields state, source, inputMethod (if set) and type,
        // with no viewSectionId key.
        return props
            .filter { (key, value) ->
                value != null || key !in optionalFields
            }
    }

}
