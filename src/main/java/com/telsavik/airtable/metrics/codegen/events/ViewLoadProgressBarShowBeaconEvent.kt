/*
 * Names the event for showing the load progress bar; no payload fields are declared.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewLoadProgressBarShowBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "view.loadProgressBar.show"
}
