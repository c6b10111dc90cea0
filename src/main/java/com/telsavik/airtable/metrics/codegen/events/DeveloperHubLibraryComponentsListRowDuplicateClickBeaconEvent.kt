package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Canonical backing instance for `developerHub.library.components.list.row.duplicate.click`.
 * User clicked on duplicate package button for component.
 */
public data class DeveloperHubLibraryComponentsListRowDuplicateClickBeaconEvent(
    val packageId: String,
) : BeaconEventProperties {
    /**
     * This name differs from the goToSourceApplication row event only in the action segment; keep
     * them apart.
     */
    override val canonicalEventName: String =
        "developerHub.library.components.list.row.duplicate.click"
    /**
     * The payload carries only the source packageId and nothing about the duplicate that results.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "packageId" to packageId,
    )
}
