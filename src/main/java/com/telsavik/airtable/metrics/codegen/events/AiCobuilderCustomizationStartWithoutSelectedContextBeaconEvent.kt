/*
 * Signals that customization started with no context selected; it declares only a canonical event
 * name and no properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class AiCobuilderCustomizationStartWithoutSelectedContextBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "ai.cobuilderCustomization.startWithoutSelectedContext"
}
