/*
 * Records a create-interface click in the view sidebar, reporting interfaceType and pageBundleId
 * as two map entries under those same keys.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSidebarCreateInterfaceClickBeaconEvent(val interfaceType: String, val pageBundleId: String) : BeaconEventProperties {
    override val canonicalEventName: String = "view.sidebar.createInterface.click"

    override fun toMap(): Map<String, Any?> = mapOf("interfaceType" to interfaceType, "pageBundleId" to pageBundleId)
}
