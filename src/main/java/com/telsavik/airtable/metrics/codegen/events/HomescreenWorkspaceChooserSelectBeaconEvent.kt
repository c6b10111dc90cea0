package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * homescreen selected a workspace in the workspace chooser
 */
class HomescreenWorkspaceChooserSelectBeaconEvent : BeaconEventProperties {
  /**
   * Nothing about the chosen workspace is sent; the event only records that a selection happened.
   */
  override val canonicalEventName: String = "homescreen.workspaceChooser.select"
}
