/*
 * Describes the opening of the create-view configuration dialog as a beacon event: a fixed dotted
 * event name plus three constructor values, which toMap exposes under keys spelled exactly like
 * the properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ViewSidebarCreateViewConfigurationDialogOpenBeaconEvent(
    public val hasPersonalAndLockedViewFeature: Boolean,
    public val defaultViewMutability: String,
    public val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.sidebar.createViewConfigurationDialog.open"

    override fun toMap(): Map<String, Any> = mapOf(
        "hasPersonalAndLockedViewFeature" to hasPersonalAndLockedViewFeature,
        "defaultViewMutability" to defaultViewMutability,
        "origin" to origin,
    )
}
