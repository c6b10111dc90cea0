/*
 * Describes a click on a component row's collaborators as a beacon event under a fixed canonical
 * name, with packageId as its only property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Canonical backing instance for `developerHub.library.components.list.row.collaborators.click`.
 * User clicked on a component's collaborators.
 */
public data class DeveloperHubLibraryComponentsListRowCollaboratorsClickBeaconEvent(
    val packageId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String =
        "developerHub.library.components.list.row.collaborators.click"
    /**
     * Returns a one-entry map keyed by the literal name packageId.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "packageId" to packageId,
    )
}
