/*
 * Builds the properties of the view.switcher.viewSuperSection.toggle beacon event, where only
 * inputMethod may be left out.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSwitcherViewSuperSectionToggleBeaconEvent(
    val type: String,
    val state: String,
    val inputMethod: String?
) : BeaconEventProperties {

    override val optionalFields: List<String> = listOf("inputMethod")

    override val canonicalEventName: String = "view.switcher.viewSuperSection.toggle"

    override fun toMap(): Map<String, Any?> {
        val props = mapOf(
            "type" to type,
            "state" to state,
            "inputMethod" to inputMethod,
        )
        // With inputMethod null the result holds just type and state; a non-null inputMethod is
        // kept as given.
        return props
            .filter { (key, value) ->
                value != null || key !in optionalFields
            }
    }

}
