/*
 * A parameterless event that carries a fixed name and does not override toMap here.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ShareLogoClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "share.logo.click"
}
