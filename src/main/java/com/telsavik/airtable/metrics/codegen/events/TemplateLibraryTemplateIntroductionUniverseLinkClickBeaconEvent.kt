/*
 * Names a click on the universe link inside the template introduction, setting only
 * canonicalEventName.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TemplateLibraryTemplateIntroductionUniverseLinkClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "templateLibrary.templateIntroduction.universe.link.click"
}
