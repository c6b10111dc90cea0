/*
 * Describes the "application.menu.open" beacon event, whose toMap reports its one required origin
 * string under the "origin" key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ApplicationMenuOpenBeaconEvent(
    val origin: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.menu.open"

    override fun toMap(): Map<String, Any?> = mapOf(
        "origin" to origin
    )
}
