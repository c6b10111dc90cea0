/*
 * Pairs a fixed canonical event name with one blockExampleId value, which toMap exposes.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubCreateAppTemplateClickBeaconEvent(
    val blockExampleId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.createApp.template.click"
    /**
     * The map key is spelled exactly as the property name.
     */
    override fun toMap(): Map<String, Any?> = mapOf("blockExampleId" to blockExampleId)
}
