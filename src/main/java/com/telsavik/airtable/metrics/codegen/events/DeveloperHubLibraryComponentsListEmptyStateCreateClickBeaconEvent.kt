package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Canonical backing instance for `developerHub.library.components.list.emptyState.create.click`.
 * User clicked on the button to create a component from the empty state.
 */
public class DeveloperHubLibraryComponentsListEmptyStateCreateClickBeaconEvent(
) : BeaconEventProperties {
    /**
     * This name is kept apart from list.create.click, so the two create buttons are counted
     * separately.
     */
    override val canonicalEventName: String =
        "developerHub.library.components.list.emptyState.create.click"
}
