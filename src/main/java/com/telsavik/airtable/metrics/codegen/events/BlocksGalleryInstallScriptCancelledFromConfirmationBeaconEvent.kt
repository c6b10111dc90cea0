/*
 * Describes the beacon event sent when a script install is cancelled at its confirmation step,
 * recording the script name and which screen and gallery it came from.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlocksGalleryInstallScriptCancelledFromConfirmationBeaconEvent(
    val scriptName: String,
    val isFromMainScreen: Boolean,
    val isFromPublicGallery: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "blocksGallery.installScriptCancelledFromConfirmation"

    /**
     * All three values are non-null, so no filtering is applied and the map always holds exactly
     * these three keys.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "scriptName" to scriptName,
        "isFromMainScreen" to isFromMainScreen,
        "isFromPublicGallery" to isFromPublicGallery,
    )
}
