package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Canonical backing instance for `developerHub.library.components.list.upsell.click`.
 * User clicked on the upsell on the list of components.
 */
public class DeveloperHubLibraryComponentsListUpsellClickBeaconEvent(
) : BeaconEventProperties {
    /**
     * With no parameters, every click produces an identical payload apart from the name.
     */
    override val canonicalEventName: String =
        "developerHub.library.components.list.upsell.click"
}
