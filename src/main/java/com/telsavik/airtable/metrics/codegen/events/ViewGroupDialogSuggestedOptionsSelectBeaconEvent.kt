/*
 * Packs a suggested-option selection from the group dialog into a named event payload with the
 * chosen index and column type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewGroupDialogSuggestedOptionsSelectBeaconEvent(
    val index: Long,
    val columnType: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.groupDialog.suggestedOptions.select"
    /**
     * Keys are literal strings, so renaming a property leaves its emitted key unchanged.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "index" to index,
        "columnType" to columnType
    )
}
