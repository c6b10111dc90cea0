package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Canonical backing instance for `developerHub.library.components.list.create.click`.
 * User clicked on the button to create a component.
 */
public class DeveloperHubLibraryComponentsListCreateClickBeaconEvent(
) : BeaconEventProperties {
    /**
     * This event carries no properties, so it does not override toMap and relies on the
     * interface's version.
     */
    override val canonicalEventName: String =
        "developerHub.library.components.list.create.click"
}
