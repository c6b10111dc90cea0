package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Represents an instance of the view.switcher.personalViewsSetting.toggle event
 */
data class ViewSwitcherPersonalViewsSettingToggleBeaconEvent(
    /**
     * The current status of the personal views setting.
     */
    val status: Boolean,
) : BeaconEventProperties {
    /**
     * The setting's state is sent as a Boolean value, not a string, so consumers see true or
     * false.
     */
    override val canonicalEventName: String = "view.switcher.personalViewsSetting.toggle"
    override fun toMap(): Map<String, Any?> {
        // Both states are reported, so a false status still produces the key rather than dropping
        // it.
        return mapOf(
            "status" to status,
        )
    }
}
