/*
 * Pairs a fixed canonical name with two values, tab and packageId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubLibraryAppTemplatesDetailsPageViewBeaconEvent(
    val tab: String,
    val packageId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.library.appTemplates.details.pageView"
    /**
     * Both values go into one map keyed by their property names, with tab first and packageId
     * second.
     */
    override fun toMap(): Map<String, Any?> = mapOf("tab" to tab, "packageId" to packageId)
}
