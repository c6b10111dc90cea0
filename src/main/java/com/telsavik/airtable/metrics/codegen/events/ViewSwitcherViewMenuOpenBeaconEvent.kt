/*
 * Carries the view id and origin for opening a view's menu, exposing them through toMap under keys
 * named after the properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSwitcherViewMenuOpenBeaconEvent(
    val viewId: String,
    val origin: String,
) : BeaconEventProperties {

    override val canonicalEventName: String = "view.switcher.view.menu.open"

    override fun toMap(): Map<String, Any> {
        return buildMap {
            put("viewId", viewId)
            put("origin", origin)
        }
    }
}
