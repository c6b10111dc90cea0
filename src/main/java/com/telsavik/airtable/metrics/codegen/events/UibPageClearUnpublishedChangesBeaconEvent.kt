/*
 * Defines a beacon event that carries one boolean flag, which toMap exposes under the key
 * isStandaloneForm.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * uib.page.clearUnpublishedChanges
 */
data class UibPageClearUnpublishedChangesBeaconEvent(
    val isStandaloneForm: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.page.clearUnpublishedChanges"

    /**
     * The map values are typed Any, so the flag stays a Boolean rather than becoming text.
     */
    override fun toMap(): Map<String, Any> = mapOf("isStandaloneForm" to isStandaloneForm)
}
