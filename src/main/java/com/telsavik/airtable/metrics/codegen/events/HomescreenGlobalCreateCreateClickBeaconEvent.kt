/*
 * Takes no constructor parameters; the event carries nothing beyond its fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class HomescreenGlobalCreateCreateClickBeaconEvent : BeaconEventProperties {

    override val canonicalEventName: String = "homescreen.globalCreate.create.click"
}
