/*
 * Records the sync popover link being copied; it declares only its event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewShareSyncPopoverLinkCopyBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.sync.popover.link.copy"
}
