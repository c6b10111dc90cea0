/*
 * Describes the beacon event for cancelling a gallery block install at permission confirmation;
 * its toMap returns all five constructor values under their field names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlocksGalleryInstallBlockCancelledFromPermissionConfirmationBeaconEvent(val blockSlug: String, val blockId: String, val isFromMainScreen: Boolean, val isFromPublicGallery: Boolean, val blockInstallationType: String) : BeaconEventProperties {
    override val canonicalEventName: String = "blocksGallery.installBlockCancelledFromPermissionConfirmation"

    override fun toMap(): Map<String, Any?> {
        // Every parameter is non-nullable, so the map is returned unfiltered and always holds
        // exactly five keys.
        return mapOf(
            "blockSlug" to blockSlug,
            "blockId" to blockId,
            "isFromMainScreen" to isFromMainScreen,
            "isFromPublicGallery" to isFromPublicGallery,
            "blockInstallationType" to blockInstallationType
        )
    }
}
