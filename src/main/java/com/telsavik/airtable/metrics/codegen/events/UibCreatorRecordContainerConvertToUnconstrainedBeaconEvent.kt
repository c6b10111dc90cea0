/*
 * Marks a record container's conversion to unconstrained by the event name alone.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This class has no toMap override, so the interface's default toMap applies.
 */
class UibCreatorRecordContainerConvertToUnconstrainedBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "uib.creator.recordContainer.convertToUnconstrained"
}
