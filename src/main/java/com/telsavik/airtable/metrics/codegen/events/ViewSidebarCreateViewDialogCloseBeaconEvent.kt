/*
 * Marks the create-view dialog closing; it has no fields, only the fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class ViewSidebarCreateViewDialogCloseBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "view.sidebar.createViewDialog.close"
}
