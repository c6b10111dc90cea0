/*
 * Names a click on install-update in the application menu; with no fields, it inherits toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationMenuInstallUpdateClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "application.menu.installUpdate.click"
}
