/*
 * Names the template library open event, adding no fields of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TemplateLibaryOpenBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "templateLibary.open"
}
