/*
 * Beacon event with no fields of its own, identified only by the name
 * navigationBar.help.adminCustomizedHelpMessage.click, and no properties to report.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarHelpAdminCustomizedHelpMessageClickBeaconEvent(): BeaconEventProperties {
    override val canonicalEventName: String = "navigationBar.help.adminCustomizedHelpMessage.click"
}
