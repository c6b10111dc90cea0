/*
 * Holds no data and overrides just the event name, the open counterpart of the close class.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OmniUniversalPageChromeLeftNavOpenBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "omni.universalPageChrome.leftNav.open"
}
