/*
 * Pairs a fixed canonical event name with a property map of pageType and origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Generated Beacon event
data class AppCreationEntrypointTopBarShowDialogOnBaseCreationToggleOnBeaconEvent(
    val pageType: String,
    val origin: String?,
) : BeaconEventProperties {
    override val canonicalEventName: String = "appCreationEntrypoint.topBar.showDialogOnBaseCreation.toggleOn"

    override val optionalFields: List<String> = listOf(
        "origin",
    )

    override fun toMap(): Map<String, Any?> {
        val entries = mapOf(
            "pageType" to pageType,
            "origin" to origin,
        )
        // A null origin is dropped because it is listed in optionalFields, leaving only pageType;
        // a set origin keeps both entries.
        return entries.filterNot { (k, v) -> v == null && k in optionalFields }
    }

}
