/*
 * Records a group header rename as a named event whose payload reports column type, view type,
 * origin, and which of color and name changed.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewGroupHeaderRenameBeaconEvent(
    val columnType: String,
    val isColorChanged: Boolean,
    val isNameChanged: Boolean,
    val viewType: String,
    val origin: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.group.header.rename"
    /**
     * The two change flags are sent separately, so color-only, name-only and combined edits stay
     * distinguishable.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "columnType" to columnType,
        "isColorChanged" to isColorChanged,
        "isNameChanged" to isNameChanged,
        "viewType" to viewType,
        "origin" to origin
    )
}
