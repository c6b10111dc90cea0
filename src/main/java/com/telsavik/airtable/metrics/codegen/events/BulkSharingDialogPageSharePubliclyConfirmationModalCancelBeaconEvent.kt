/*
 * Marks a cancel in the share-publicly confirmation modal; having no fields, it overrides only the
 * event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("unused")
class BulkSharingDialogPageSharePubliclyConfirmationModalCancelBeaconEvent: BeaconEventProperties {
    override val canonicalEventName = "bulkSharingDialog.page.sharePubliclyConfirmationModal.cancel"
}
