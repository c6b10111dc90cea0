/*
 * Records two filter depths as Long values and one filter item type string, and toMap emits all of
 * them as required properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties that are part of the BeaconEvent for "view.filter.editor.filterSet.update"
 */
public data class ViewFilterEditorFilterSetUpdateBeaconEvent(
    val destinationFilterDepth: Long,
    val sourceFilterDepth: Long,
    val filterItemType: String,
) : BeaconEventProperties {
     override val canonicalEventName: String = "view.filter.editor.filterSet.update"
     /**
      * Each key matches its property name and the values pass through unchanged, so depths 2 and 0
      * appear as Long 2 and 0.
      */
     override fun toMap(): Map<String, Any?> = mapOf(
        "destinationFilterDepth" to destinationFilterDepth,
        "sourceFilterDepth" to sourceFilterDepth,
        "filterItemType" to filterItemType,
    )
}
