/*
 * An event with no fields, identified only by its canonical name string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class HomescreenGlobalCreateClickBeaconEvent : BeaconEventProperties {

    override val canonicalEventName: String = "homescreen.globalCreate.click"
}
