/*
 * Beacon event with no constructor properties, identified only by its canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class MobileHandoffTokenSoftDeleteBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "mobileHandoff.token.softDelete"
}
