/*
 * Beacon event for a created section visibility filter; it holds no data and overrides only the
 * event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Conditional section visibility filter created.
 */
public class UibCreatorSectionVisibilityFiltersCreatedBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "uib.creator.section.visibilityFiltersCreated"
}
