/*
 * Names the close click on the template introduction, overriding only canonicalEventName from
 * BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TemplateLibraryTemplateIntroductionCloseClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "templateLibrary.templateIntroduction.close.click"
}
