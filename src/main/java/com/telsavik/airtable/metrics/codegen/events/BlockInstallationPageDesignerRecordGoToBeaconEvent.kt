/*
 * Records a go-to-record action in pageDesigner with two flags, and both are always sent because
 * neither is listed as optional.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationPageDesignerRecordGoToBeaconEvent(val isEditingLayout: Boolean, val didPickRecord: Boolean) : BeaconEventProperties {
    override val canonicalEventName: String = "blockInstallation.pageDesigner.record.goTo"

    override fun toMap(): Map<String, Any?> {
        // The map's key order follows the order of these arguments.
        return mapOf("isEditingLayout" to isEditingLayout,
                     "didPickRecord" to didPickRecord)
    }
}
