/*
 * Names the AI app setup banner click in the template library, overriding only the event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TemplateLibraryAiAppSetupBannerClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "templateLibrary.aiAppSetupBanner.click"
}
