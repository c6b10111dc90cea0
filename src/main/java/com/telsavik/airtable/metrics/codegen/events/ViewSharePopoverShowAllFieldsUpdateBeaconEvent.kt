/*
 * Describes a view share popover showAllFields update as beacon properties: toMap emits viewType,
 * isEnabled and entrypoint under the canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSharePopoverShowAllFieldsUpdateBeaconEvent(
    val viewType: String,
    val isEnabled: Boolean,
    val entrypoint: String?
) : BeaconEventProperties {

    override val optionalFields: List<String> = listOf(
        "entrypoint"
    )

    override val canonicalEventName: String = "view.share.popover.showAllFields.update"

    /**
     * A null entrypoint is dropped, so the map then holds just two keys.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "viewType" to viewType,
        "isEnabled" to isEnabled,
        "entrypoint" to entrypoint
    ).filterNot { it.value == null && optionalFields.contains(it.key) }
}
