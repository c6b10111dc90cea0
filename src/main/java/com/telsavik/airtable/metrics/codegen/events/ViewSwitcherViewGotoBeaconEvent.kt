/*
 * Describes a view-switcher jump to another view as a data class whose eight constructor values
 * become the event's properties; toMap turns them into a map keyed by each property's own name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSwitcherViewGotoBeaconEvent(
    val destinationViewId: String,
    val destinationViewType: String,
    val viewMutability: String,
    val willOpenInNewTab: Boolean,
    val inputMethod: String,
    val viewSidebarListItemType: String,
    val isSearching: Boolean,
    val hasViewSections: Boolean,
) : BeaconEventProperties {

    override val canonicalEventName: String = "view.switcher.view.goto"

    override fun toMap(): Map<String, Any> {
        // Entries keep the insertion order shown, and every value is a non-null String or Boolean.
        return buildMap {
            put("destinationViewId", destinationViewId)
            put("destinationViewType", destinationViewType)
            put("viewMutability", viewMutability)
            put("willOpenInNewTab", willOpenInNewTab)
            put("inputMethod", inputMethod)
            put("viewSidebarListItemType", viewSidebarListItemType)
            put("isSearching", isSearching)
            put("hasViewSections", hasViewSections)
        }
    }
}
