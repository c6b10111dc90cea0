/*
 * Records the view sidebar's create view configuration dialog closing; it declares only its event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewSidebarCreateViewConfigurationDialogCloseBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "view.sidebar.createViewConfigurationDialog.close"
}
