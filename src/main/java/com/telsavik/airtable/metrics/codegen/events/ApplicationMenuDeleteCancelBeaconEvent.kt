/*
 * Names the cancel step of deleting an application; with no fields, it inherits toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationMenuDeleteCancelBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "application.menu.delete.cancel"
}
