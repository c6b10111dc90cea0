package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Canonical backing instance for `developerHub.library.components.list.pageView`.
 * User visited the page to list components.
 */
public class DeveloperHubLibraryComponentsListPageViewBeaconEvent(
) : BeaconEventProperties {
    /**
     * Being a plain class rather than a data class, two instances of this event are never equal.
     */
    override val canonicalEventName: String =
        "developerHub.library.components.list.pageView"
}
