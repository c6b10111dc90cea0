/*
 * No constructor values; the only override is the fixed mount event name string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OmniUniversalPageChromeMountBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "omni.universalPageChrome.mount"
}
