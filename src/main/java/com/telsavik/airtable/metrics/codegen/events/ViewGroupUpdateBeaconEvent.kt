/*
 * Names the view group update event; the class declares no payload fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewGroupUpdateBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "view.group.update"
}
