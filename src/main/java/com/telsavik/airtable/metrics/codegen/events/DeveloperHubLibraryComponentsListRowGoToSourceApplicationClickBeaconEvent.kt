package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Canonical backing instance for `developerHub.library.components.list.row.goToSourceApplication.click`.
 * User clicked on a component row to open the source application.
 */
public data class DeveloperHubLibraryComponentsListRowGoToSourceApplicationClickBeaconEvent(
    val packageId: String,
) : BeaconEventProperties {
    /**
     * The name uses list.row, not details, so row clicks and detail-page clicks are counted
     * separately.
     */
    override val canonicalEventName: String =
        "developerHub.library.components.list.row.goToSourceApplication.click"
    /**
     * The payload holds the same single key as the details variant, so the two events can be
     * joined on packageId.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "packageId" to packageId,
    )
}
