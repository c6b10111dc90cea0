/*
 * Marks a click on the share-publicly upsell; it declares no fields and overrides only the event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("unused")
class BulkSharingDialogPageSharePubliclyUpsellClickBeaconEvent: BeaconEventProperties {
    override val canonicalEventName = "bulkSharingDialog.page.sharePublicly.upsell.click"
}
