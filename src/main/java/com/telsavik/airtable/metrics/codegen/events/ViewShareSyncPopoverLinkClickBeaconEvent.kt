/*
 * Records a click on the link in the sync popover, reporting the view type under "viewType".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewShareSyncPopoverLinkClickBeaconEvent(val viewType: String) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.sync.popover.link.click"

    override fun toMap(): Map<String, Any?> = mapOf("viewType" to viewType)
}
