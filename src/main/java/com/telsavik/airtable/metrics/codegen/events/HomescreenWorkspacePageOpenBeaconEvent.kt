package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenWorkspacePageOpenBeaconEvent(val origin: String?) : BeaconEventProperties {
    /**
     * A null origin yields an empty map; a set origin yields {"origin": value}.
     */
    override val optionalFields: List<String> = listOf("origin")
    override val canonicalEventName: String = "homescreen.workspacePage.open"

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> =
        mapOf("origin" to origin).filterNot { it.value == null && optionalFields.contains(it.key) }
}
