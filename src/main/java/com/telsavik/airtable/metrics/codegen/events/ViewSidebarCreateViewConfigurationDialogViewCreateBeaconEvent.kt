/*
 * Records a view created from the create-view configuration dialog, pairing the fixed event name
 * with five string values that toMap returns under matching keys.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ViewSidebarCreateViewConfigurationDialogViewCreateBeaconEvent(
    public val viewId: String,
    public val viewType: String,
    public val defaultViewMutability: String,
    public val selectedViewMutability: String,
    public val origin: String,
) : BeaconEventProperties {
    /**
     * This property is declared in the class body, so data-class equals, hashCode and copy leave
     * it out.
     */
    override val canonicalEventName: String = "view.sidebar.createViewConfigurationDialog.viewCreate"

    override fun toMap(): Map<String, Any> = mapOf(
        "viewId" to viewId,
        "viewType" to viewType,
        "defaultViewMutability" to defaultViewMutability,
        "selectedViewMutability" to selectedViewMutability,
        "origin" to origin,
    )
}
