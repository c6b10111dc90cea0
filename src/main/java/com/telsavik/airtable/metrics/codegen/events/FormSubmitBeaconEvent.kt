/*
 * Beacon event record holding four column counts as Long values, emitted under a fixed canonical
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class FormSubmitBeaconEvent(
    val filledColumnCount: Long,
    val revealedColumnCount: Long,
    val hiddenColumnCount: Long,
    val requiredColumnCount: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "form.submit"

    /**
     * Builds a four-entry map whose keys equal the property names, and the counts pass through
     * unchecked, so a negative value is emitted as given.
     */
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "filledColumnCount" to filledColumnCount,
            "revealedColumnCount" to revealedColumnCount,
            "hiddenColumnCount" to hiddenColumnCount,
            "requiredColumnCount" to requiredColumnCount,
        )
}
