package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Canonical backing instance for `developerHub.library.components.details.listing.submit.click`.
 * User clicked on the submit listing button for a component.
 */
public data class DeveloperHubLibraryComponentsDetailsListingSubmitClickBeaconEvent(
    val packageId: String,
) : BeaconEventProperties {
    /**
     * This literal must stay identical to the one in the class doc; the class adds no check that
     * they agree.
     */
    override val canonicalEventName: String =
        "developerHub.library.components.details.listing.submit.click"
    /**
     * Only packageId is sent; any new constructor parameter stays out of the payload until it is
     * added here.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "packageId" to packageId,
    )
}
