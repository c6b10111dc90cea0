/*
 * Records expanding a record in pageDesigner and reports whether the layout was being edited at
 * the time.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationPageDesignerRecordExpandBeaconEvent(val isEditingLayout: Boolean) : BeaconEventProperties {
    override val canonicalEventName: String = "blockInstallation.pageDesigner.record.expand"

    override fun toMap(): Map<String, Any?> {
        // The map always holds exactly this one entry.
        return mapOf("isEditingLayout" to isEditingLayout)
    }
}
