/*
 * Pairs a fixed canonical name with packageId; as a data class, two events with equal packageId
 * compare equal.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubLibraryAppTemplatesDetailsGoToSourceApplicationClickBeaconEvent(
    val packageId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.library.appTemplates.details.goToSourceApplication.click"
    override fun toMap(): Map<String, Any?> = mapOf("packageId" to packageId)
}
