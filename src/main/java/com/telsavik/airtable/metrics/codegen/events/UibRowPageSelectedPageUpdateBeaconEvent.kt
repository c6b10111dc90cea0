/*
 * Records a move between two row pages, given by their ids, with a form page flag, all under one
 * fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibRowPageSelectedPageUpdateBeaconEvent(
    val previousRowPageId: String,
    val nextRowPageId: String,
    val isFormPage: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.rowPage.selectedPageUpdate"

    /**
     * Each call builds a new map, and its keys match the property names exactly.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "previousRowPageId" to previousRowPageId,
        "nextRowPageId" to nextRowPageId,
        "isFormPage" to isFormPage,
    )
}
