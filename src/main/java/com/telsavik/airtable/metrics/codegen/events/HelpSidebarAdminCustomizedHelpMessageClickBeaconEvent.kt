/*
 * Names a help-sidebar click event that carries no properties of its own, only its fixed canonical
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class HelpSidebarAdminCustomizedHelpMessageClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "helpSidebar.adminCustomizedHelpMessage.click"
}
