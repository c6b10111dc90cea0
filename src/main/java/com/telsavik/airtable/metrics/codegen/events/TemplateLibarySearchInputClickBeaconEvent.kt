/*
 * Names the template library search input click event, adding no fields of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TemplateLibarySearchInputClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "templateLibary.search.input.click"
}
