/*
 * Pairs a fixed canonical name with packageId; toMap yields one entry keyed by that property's
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubLibraryAppTemplatesDeleteConfirmClickBeaconEvent(
    val packageId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.library.appTemplates.delete.confirm.click"
    override fun toMap(): Map<String, Any?> = mapOf("packageId" to packageId)
}
