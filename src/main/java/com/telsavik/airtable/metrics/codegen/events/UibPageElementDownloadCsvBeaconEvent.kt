/*
 * Records origin, page, page element and visualization type for the event named by
 * canonicalEventName, and toMap returns all four under keys matching the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibPageElementDownloadCsvBeaconEvent(
    val origin: String,
    val pageId: String,
    val pageElementId: String,
    val visualizationType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.page.element.downloadCsv"

    /**
     * Nothing here is nullable, so every call returns four entries.
     */
    override fun toMap(): Map<String, Any?> {
        return buildMap {
            put("origin", origin)
            put("pageId", pageId)
            put("pageElementId", pageElementId)
            put("visualizationType", visualizationType)
        }
    }
}
