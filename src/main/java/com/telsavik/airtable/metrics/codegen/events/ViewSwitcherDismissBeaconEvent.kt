package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Represents an instance of the view.switcher.dismiss event
 */
data class ViewSwitcherDismissBeaconEvent(
    /**
     * Source of user input for the dismiss action.
     */
    val inputMethod: String,
) : BeaconEventProperties {
    /**
     * The event name is fixed per class, so every dismiss event reports under the same name
     * whatever the input method.
     */
    override val canonicalEventName: String = "view.switcher.dismiss"
    override fun toMap(): Map<String, Any?> {
        // Every key is always present because inputMethod is non-null and nothing is filtered out.
        return mapOf(
            "inputMethod" to inputMethod,
        )
    }
}
