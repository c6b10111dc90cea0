/*
 * Reports an update to the preconfigured view suggestions: two boolean flags and an algorithm
 * version number, which toMap exposes under keys named like the properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ViewSidebarPreconfiguredViewSuggestionsUpdateBeaconEvent(
    public val isShowPreconfiguredViewsToggleOn: Boolean,
    public val areViewSuggestionsPersonalOnly: Boolean,
    public val algorithmVersion: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String =
        "view.sidebar.preconfiguredViewSuggestions.update"

    /**
     * mapOf keeps insertion order, so the keys come out in declaration order.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "isShowPreconfiguredViewsToggleOn" to isShowPreconfiguredViewsToggleOn,
        "areViewSuggestionsPersonalOnly" to areViewSuggestionsPersonalOnly,
        "algorithmVersion" to algorithmVersion,
    )
}
