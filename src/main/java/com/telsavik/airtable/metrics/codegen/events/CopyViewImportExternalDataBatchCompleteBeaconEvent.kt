/*
 * Pairs a table ID with an import-complete flag under one fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CopyViewImportExternalDataBatchCompleteBeaconEvent(
    val tableId: String,
    val isImportComplete: Boolean,
) : BeaconEventProperties {
    /**
     * This is declared in the body, so equals, hashCode and copy ignore it.
     */
    override val canonicalEventName: String = "copyView.importExternalData.batchComplete"

    override fun toMap(): Map<String, Any> = mapOf(
        "tableId" to tableId, 
        "isImportComplete" to isImportComplete, 
    )
}
