/*
 * Reports a copy-data setting change with the view type, the export flag and an optional entry
 * point.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSharePopoverCopyDataUpdateBeaconEvent(
    val viewType: String,
    val canBeExported: Boolean,
    val entrypoint: String?,
) : BeaconEventProperties {
    /**
     * Names the keys that toMap may drop when their value is null.
     */
    override val optionalFields: List<String> = listOf("entrypoint")
    override val canonicalEventName: String = "view.share.popover.copyData.update"

    override fun toMap(): Map<String, Any?> {
        val map = mapOf(
            "viewType" to viewType,
            "canBeExported" to canBeExported,
            "entrypoint" to entrypoint,
        )
        // Only null values under keys in optionalFields are removed, so a null entrypoint yields a
        // map with just viewType and canBeExported.
        return map.filterNot { (key, value) -> value == null && optionalFields.contains(key) }
    }
}
