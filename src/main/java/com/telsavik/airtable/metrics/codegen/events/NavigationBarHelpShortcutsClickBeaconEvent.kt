/*
 * Event for a shortcuts click in the navigation bar help menu; only its canonical name is set.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarHelpShortcutsClickBeaconEvent() : BeaconEventProperties {
  override val canonicalEventName: String = "navigationBar.help.shortcuts.click"
}
