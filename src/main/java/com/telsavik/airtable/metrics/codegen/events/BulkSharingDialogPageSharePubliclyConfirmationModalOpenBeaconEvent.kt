/*
 * Marks the share-publicly confirmation modal opening; the field-free class overrides just the
 * canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("unused")
class BulkSharingDialogPageSharePubliclyConfirmationModalOpenBeaconEvent: BeaconEventProperties {
    override val canonicalEventName = "bulkSharingDialog.page.sharePubliclyConfirmationModal.open"
}
