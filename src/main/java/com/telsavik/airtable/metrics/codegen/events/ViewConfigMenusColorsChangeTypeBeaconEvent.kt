/*
 * Records a change of color configuration type in the view's color menu.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewConfigMenusColorsChangeTypeBeaconEvent(
    val colorConfigType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "view.configMenus.colors.changeType"

    /**
     * The type is forwarded as a raw string; its allowed values are not checked here.
     */
    override fun toMap() =
        mapOf(
            "colorConfigType" to colorConfigType,
        )
}
