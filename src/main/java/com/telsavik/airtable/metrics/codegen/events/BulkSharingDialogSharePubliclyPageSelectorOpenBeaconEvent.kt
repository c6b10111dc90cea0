/*
 * Marks the share-publicly page selector opening; it has no fields and sets only its event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("unused")
class BulkSharingDialogSharePubliclyPageSelectorOpenBeaconEvent: BeaconEventProperties {
    override val canonicalEventName = "bulkSharingDialog.sharePublicly.pageSelector.open"
}
