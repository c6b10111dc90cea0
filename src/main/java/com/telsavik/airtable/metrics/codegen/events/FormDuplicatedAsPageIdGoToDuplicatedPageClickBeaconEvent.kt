/*
 * Beacon event record carrying one applicationId string alongside a fixed canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class FormDuplicatedAsPageIdGoToDuplicatedPageClickBeaconEvent(
    val applicationId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "form.duplicatedAsPageId.goToDuplicatedPage.click"

    /**
     * Exposes applicationId under the same key name in a one-entry map.
     */
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "applicationId" to applicationId,
        )
}
