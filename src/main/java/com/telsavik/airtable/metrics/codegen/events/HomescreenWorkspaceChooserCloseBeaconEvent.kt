/*
 * An event with no properties, so only its fixed canonical name below identifies it.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * homescreen closed the workspace chooser
 */
class HomescreenWorkspaceChooserCloseBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.workspaceChooser.close"
}
