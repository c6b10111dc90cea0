package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Toggle the visibility of the preconfigured view suggestions flow in the sidebar
 */
data class ViewSidebarPreconfiguredViewSuggestionsVisibilityToggleBeaconEvent(
    val status: Boolean,
) : BeaconEventProperties {
    /**
     * The event name is a dotted path, so renaming it would split this event's history under a new
     * name.
     */
    override val canonicalEventName = "view.sidebar.preconfiguredViewSuggestions.visibility.toggle"

    override fun toMap(): Map<String, Any> {
        // One entry per constructor field, keyed by the property name.
        return mapOf(
            "status" to status,
        )
    }
}
