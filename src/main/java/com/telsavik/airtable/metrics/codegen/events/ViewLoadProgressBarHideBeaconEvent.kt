/*
 * Names the event for hiding the load progress bar; no payload fields are declared.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewLoadProgressBarHideBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "view.loadProgressBar.hide"
}
