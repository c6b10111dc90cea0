/*
 * Records moving one view into a new section; toMap yields a single-entry map holding only the
 * view id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSwitcherViewMoveToNewSectionBeaconEvent(
    val viewId: String,
) : BeaconEventProperties {

    override val canonicalEventName: String = "view.switcher.view.moveToNewSection"

    override fun toMap(): Map<String, Any> {
        return buildMap {
            put("viewId", viewId)
        }
    }
}
