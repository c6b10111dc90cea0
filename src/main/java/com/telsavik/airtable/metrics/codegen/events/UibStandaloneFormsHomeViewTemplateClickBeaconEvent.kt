/*
 * Property-free beacon event; being a plain class, it has no data-class equals or copy.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class UibStandaloneFormsHomeViewTemplateClickBeaconEvent(): BeaconEventProperties {
  override val canonicalEventName = "uib.standaloneFormsHome.viewTemplate.click"

}
