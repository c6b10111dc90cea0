/*
 * Defines a beacon event that carries a single page identifier, which toMap returns as a one-entry
 * map under pageId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * uib.navigation.page.select
 */
data class UibNavigationPageSelectBeaconEvent(
    val pageId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.navigation.page.select"

    override fun toMap(): Map<String, Any> = mapOf("pageId" to pageId)
}
