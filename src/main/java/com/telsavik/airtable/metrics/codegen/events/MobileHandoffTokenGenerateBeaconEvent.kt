/*
 * Property-less beacon event defined solely by its fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class MobileHandoffTokenGenerateBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "mobileHandoff.token.generate"
}
