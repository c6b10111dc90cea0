/*
 * Beacon event for an updated section visibility filter; only the event name is overridden, with
 * no properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Conditional section visibility filter updated.
 */
public class UibCreatorSectionVisibilityFiltersUpdatedBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "uib.creator.section.visibilityFiltersUpdated"
}
