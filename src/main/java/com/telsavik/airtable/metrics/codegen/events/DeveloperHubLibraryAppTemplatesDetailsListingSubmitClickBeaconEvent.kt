/*
 * Pairs a fixed canonical name with packageId, which toMap emits under the same key as the
 * property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubLibraryAppTemplatesDetailsListingSubmitClickBeaconEvent(
    val packageId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.library.appTemplates.details.listing.submit.click"
    override fun toMap(): Map<String, Any?> = mapOf("packageId" to packageId)
}
