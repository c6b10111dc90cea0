/*
 * Records a two-way sync update from the view share popover as beacon properties, where only
 * isEnabled is required.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSharePopoverTwoWaySyncUpdateBeaconEvent(
    val isEnabled: Boolean,
    val isCreateEnabled: Boolean?,
    val isDeleteEnabled: Boolean?,
    val entrypoint: String?
) : BeaconEventProperties {

    /**
     * Names must match toMap's keys exactly, or a null value under a mismatched key stays in the
     * map.
     */
    override val optionalFields: List<String> = listOf(
        "isCreateEnabled",
        "isDeleteEnabled",
        "entrypoint"
    )

    override val canonicalEventName: String = "view.share.popover.twoWaySync.update"

    /**
     * With create, delete and entrypoint all null, only isEnabled remains.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "isEnabled" to isEnabled,
        "isCreateEnabled" to isCreateEnabled,
        "isDeleteEnabled" to isDeleteEnabled,
        "entrypoint" to entrypoint
    ).filterNot { it.value == null && optionalFields.contains(it.key) }
}
