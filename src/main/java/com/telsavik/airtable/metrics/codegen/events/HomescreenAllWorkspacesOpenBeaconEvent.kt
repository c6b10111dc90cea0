/*
 * Only the fixed canonical name is set here; toMap is not overridden.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class HomescreenAllWorkspacesOpenBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.allWorkspaces.open"
}
