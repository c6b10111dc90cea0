package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class NavigationBarBasesClickBeaconEvent(
    /**
     * The name of the route the user is being redirected to
     */
    val route: String,
    /**
     * The name of the current tab the user is exiting from
     */
    val activeTab: String,
): BeaconEventProperties {
    /**
     * Both keys are always present, since neither property is nullable or listed as optional.
     */
    override fun toMap(): Map<String, Any?> {
        val map: Map<String, Any?> = mapOf(
            "route" to  route,
            "activeTab" to  activeTab,
        )

        return map
    }

    /**
     * Renaming this string changes which event the beacon is reported under.
     */
    override val canonicalEventName: String = "navigationBar.bases.click"
}
