/*
 * Beacon event record carrying two boolean flags under a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class FormImpressionBeaconEvent(
    val isEmbedded: Boolean,
    val isAttributedForm: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "form.impression"

    /**
     * Both flags are always put in the map, including when either one is false.
     */
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "isEmbedded" to isEmbedded,
            "isAttributedForm" to isAttributedForm,
        )
}
