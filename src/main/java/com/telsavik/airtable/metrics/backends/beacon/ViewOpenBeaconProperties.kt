/*
 * Packs the opened view's type as the only property of a mobile-only beacon event.
 */
package com.telsavik.airtable.metrics.backends.beacon

data class ViewOpenBeaconProperties(
    val viewType: String,
) : MobileOnlyEvent() {
    override fun toMap(): Map<String, String> = mapOf(
        "viewType" to viewType
    )
}
