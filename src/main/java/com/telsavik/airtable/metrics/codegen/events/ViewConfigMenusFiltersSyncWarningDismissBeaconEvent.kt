/*
 * Dismiss event for the filters sync warning, holding no fields, so only its fixed canonical name
 * tells it apart.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewConfigMenusFiltersSyncWarningDismissBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "view.configMenus.filters.syncWarning.dismiss"

}
