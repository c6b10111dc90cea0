/*
 * Like the other help-sidebar event, it defines no properties, only a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class HelpSidebarApiClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "helpSidebar.api.click"
}
