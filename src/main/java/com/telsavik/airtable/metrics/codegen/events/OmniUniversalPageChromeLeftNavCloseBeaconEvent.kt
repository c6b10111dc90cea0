/*
 * Stateless; its only override is the fixed name, so instances differ only by identity.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OmniUniversalPageChromeLeftNavCloseBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "omni.universalPageChrome.leftNav.close"
}
