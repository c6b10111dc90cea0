/*
 * Marks a confirm in the share-publicly confirmation modal; with no fields, it overrides only the
 * canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("unused")
class BulkSharingDialogPageSharePubliclyConfirmationModalConfirmBeaconEvent: BeaconEventProperties {
    override val canonicalEventName = "bulkSharingDialog.page.sharePubliclyConfirmationModal.confirm"
}
