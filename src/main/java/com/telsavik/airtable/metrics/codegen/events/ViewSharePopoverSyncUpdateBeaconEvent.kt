/*
 * Carries a view share popover sync update, with the enabled flag and whether hidden columns are
 * included, as beacon properties under its canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSharePopoverSyncUpdateBeaconEvent(
    val isEnabled: Boolean,
    val includeHiddenColumns: Boolean,
    val entrypoint: String?
) : BeaconEventProperties {

    override val optionalFields: List<String> = listOf(
        "entrypoint"
    )

    override val canonicalEventName: String = "view.share.popover.sync.update"

    /**
     * Only a null entrypoint is removed; both Boolean fields are non-null and always kept.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "isEnabled" to isEnabled,
        "includeHiddenColumns" to includeHiddenColumns,
        "entrypoint" to entrypoint
    ).filterNot { it.value == null && optionalFields.contains(it.key) }
}
