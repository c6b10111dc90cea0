/*
 * Sets only the canonical event name; nothing else about the event is declared here.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class HomescreenGlobalCreateImportLocationSelectBeaconEvent : BeaconEventProperties {

    override val canonicalEventName: String = "homescreen.globalCreate.import.location.select"
}
