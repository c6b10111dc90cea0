/*
 * Names the event for opening a view section's menu; it carries no properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewSwitcherViewSectionOpenMenuBeaconEvent : BeaconEventProperties {

    override val canonicalEventName: String = "view.switcher.viewSection.openMenu"
}
