/*
 * Names the close step of duplicating an application; with no fields, it inherits toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationMenuDuplicateCloseBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "application.menu.duplicate.close"
}
