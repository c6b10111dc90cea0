/*
 * Marks a page switch in the share-publicly page selector; the class holds no fields beyond its
 * event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("unused")
class BulkSharingDialogSharePubliclyPageSelectorSwitchPageBeaconEvent: BeaconEventProperties {
    override val canonicalEventName = "bulkSharingDialog.sharePublicly.pageSelector.switchPage"
}
