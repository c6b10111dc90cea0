/*
 * Supplies a fixed canonical event name and a property map of pageType and origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Generated Beacon event
data class AppCreationEntrypointTopBarShowDialogOnBaseCreationToggleOffBeaconEvent(
    val pageType: String,
    val origin: String?,
) : BeaconEventProperties {
    override val canonicalEventName: String = "appCreationEntrypoint.topBar.showDialogOnBaseCreation.toggleOff"

    override val optionalFields: List<String> = listOf(
        "origin",
    )

    override fun toMap(): Map<String, Any?> {
        val entries = mapOf(
            "pageType" to pageType,
            "origin" to origin,
        )
        // Removes only null values whose key is optional, so origin = null yields a one-entry map
        // while a set origin yields two.
        return entries.filterNot { (k, v) -> v == null && k in optionalFields }
    }

}
