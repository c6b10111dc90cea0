package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * The uib page wizard was opened/started
 * @property pageId id of the page
 */
data class UibPageWizardStartBeaconEvent(
    val pageId: String,
) : BeaconEventProperties {
    /**
     * This is the only wizard event without layout, so its map has just one key.
     */
    override val canonicalEventName: String = "uib.pageWizard.start"
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "pageId" to pageId,
        )
    }
}
