/*
 * Identifies opening of the add-collabs panel under application sharing, by name only.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationShareAddCollabsPanelOpenBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "application.share.addCollabsPanel.open"
}
