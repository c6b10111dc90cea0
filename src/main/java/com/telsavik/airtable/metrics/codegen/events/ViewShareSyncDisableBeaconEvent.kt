/*
 * Records view share sync being disabled; it declares only its event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewShareSyncDisableBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.sync.disable"
}
