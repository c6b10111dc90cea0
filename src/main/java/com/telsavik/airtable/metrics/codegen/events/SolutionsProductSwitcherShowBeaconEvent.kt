/*
 * A beacon event with no fields that overrides only its canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class SolutionsProductSwitcherShowBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "solutions.productSwitcher.show"
}
