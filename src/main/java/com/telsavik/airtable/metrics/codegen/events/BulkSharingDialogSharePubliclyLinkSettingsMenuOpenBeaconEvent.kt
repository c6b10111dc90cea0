/*
 * Marks the link settings menu opening under share publicly; without fields it overrides only the
 * event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("unused")
class BulkSharingDialogSharePubliclyLinkSettingsMenuOpenBeaconEvent: BeaconEventProperties {
    override val canonicalEventName = "bulkSharingDialog.sharePublicly.linkSettingsMenu.open"
}
