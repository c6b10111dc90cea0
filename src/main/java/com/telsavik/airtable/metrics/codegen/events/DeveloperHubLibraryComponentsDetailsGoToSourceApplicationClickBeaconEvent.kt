package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Canonical backing instance for `developerHub.library.components.details.goToSourceApplication.click`.
 * User clicked from a component detail page to open the source application.
 */
public data class DeveloperHubLibraryComponentsDetailsGoToSourceApplicationClickBeaconEvent(
    val packageId: String,
) : BeaconEventProperties {
    /**
     * The name must match the event string in the class doc exactly, since that string is the
     * event's identity; a one-character change makes it a different event.
     */
    override val canonicalEventName: String =
        "developerHub.library.components.details.goToSourceApplication.click"
    /**
     * Map keys mirror the constructor parameter names, so renaming a property does not rename the
     * key sent.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "packageId" to packageId,
    )
}
