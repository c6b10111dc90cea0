/*
 * Records moving to the previous record in pageDesigner and reports whether the layout was being
 * edited.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationPageDesignerRecordPrevBeaconEvent(val isEditingLayout: Boolean) : BeaconEventProperties {
    override val canonicalEventName: String = "blockInstallation.pageDesigner.record.prev"

    override fun toMap(): Map<String, Any?> {
        // The map always holds exactly this one entry.
        return mapOf("isEditingLayout" to isEditingLayout)
    }
}
