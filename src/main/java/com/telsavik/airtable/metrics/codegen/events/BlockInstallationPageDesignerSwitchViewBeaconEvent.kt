/*
 * Records a page-designer view switch as a beacon event carrying one boolean flag.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationPageDesignerSwitchViewBeaconEvent(
    val isEditingLayout: Boolean,
): BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.pageDesigner.switchView"
    /**
     * The key is a string literal, so renaming the field leaves the emitted key unchanged.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "isEditingLayout" to isEditingLayout,
    )
}
