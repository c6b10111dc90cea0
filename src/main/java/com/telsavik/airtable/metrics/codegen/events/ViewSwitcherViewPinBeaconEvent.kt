/*
 * Carries the view id and origin for pinning a view; toMap copies both into a two-entry map keyed
 * by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSwitcherViewPinBeaconEvent(
    val viewId: String,
    val origin: String,
) : BeaconEventProperties {

    override val canonicalEventName: String = "view.switcher.view.pin"

    override fun toMap(): Map<String, Any> {
        return buildMap {
            put("viewId", viewId)
            put("origin", origin)
        }
    }
}
