/*
 * Pairs a fixed canonical name with the given packageId, which toMap returns as its only entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubLibraryAppTemplatesCreateSubmitClickBeaconEvent(
    val packageId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.library.appTemplates.create.submit.click"
    override fun toMap(): Map<String, Any?> = mapOf("packageId" to packageId)
}
