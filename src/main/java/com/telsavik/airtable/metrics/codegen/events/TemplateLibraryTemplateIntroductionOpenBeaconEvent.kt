/*
 * Names the opening of the template introduction, overriding nothing but its event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TemplateLibraryTemplateIntroductionOpenBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "templateLibrary.templateIntroduction.open"
}
