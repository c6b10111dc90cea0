/*
 * Records a layout overwrite applied to a row page, sent under its canonical name with a
 * three-entry property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibRowPageApplyLayoutOverwriteBeaconEvent(
    val targetPageId: String,
    val isFormPage: Boolean,
    val referencedRowPageRemappingCount: Long
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.rowPage.applyLayoutOverwrite"
    /**
     * No field is nullable and none is optional, so nothing is ever filtered out of this map.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "targetPageId" to targetPageId,
        "isFormPage" to isFormPage,
        "referencedRowPageRemappingCount" to referencedRowPageRemappingCount
    )
}
