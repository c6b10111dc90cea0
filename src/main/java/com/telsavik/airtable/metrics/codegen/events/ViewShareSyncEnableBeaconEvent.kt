/*
 * Records view share sync being enabled; it declares only its event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewShareSyncEnableBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.sync.enable"
}
