/*
 * Beacon event record with the same applicationId payload as the click event but with the dismiss
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class FormDuplicatedAsPageIdGoToDuplicatedPageDismissBeaconEvent(
    val applicationId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "form.duplicatedAsPageId.goToDuplicatedPage.dismiss"

    /**
     * One-entry map keyed by the property name applicationId.
     */
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "applicationId" to applicationId,
        )
}
