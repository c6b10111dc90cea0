/*
 * Beacon event for a deleted section visibility filter; like the created event, it carries no
 * data, only its name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Conditional section visibility filter deleted.
 */
public class UibCreatorSectionVisibilityFiltersDeletedBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "uib.creator.section.visibilityFiltersDeleted"
}
