/*
 * Describes a component detail page view as a beacon event: a fixed canonical name, with tab and
 * packageId carried as its properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Canonical backing instance for `developerHub.library.components.details.pageView`.
 * User viewed a component's detail page.
 */
public data class DeveloperHubLibraryComponentsDetailsPageViewBeaconEvent(
    val tab: String,
    val packageId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String =
        "developerHub.library.components.details.pageView"
    /**
     * Keys repeat the property names exactly, and both values are non-null Strings.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "tab" to tab,
        "packageId" to packageId,
    )
}
