/*
 * Template-click event in the setup sidebar carrying origin, explore application id and template
 * name strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationSetupSidebarTemplatesClickBeaconEvent(
    val origin: String,
    val exploreApplicationId: String,
    val templateName: String,
) : BeaconEventProperties {
    /**
     * Declared in the body, so data-class equals and hashCode compare only the three constructor
     * strings.
     */
    override val canonicalEventName: String = "applicationSetupSidebar.templates.click"

    override fun toMap(): Map<String, Any?> {
        // mapOf keeps insertion order, so entries come out as origin, exploreApplicationId,
        // templateName, each keyed by its property name.
        return mapOf(
            "origin" to origin,
            "exploreApplicationId" to exploreApplicationId,
            "templateName" to templateName,
        )
    }
}
