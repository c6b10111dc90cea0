/*
 * Defines a field-less beacon event identified solely by the fixed canonical name below.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class LevelsConfigMenusLevelsOpenBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "levels.configMenus.levels.open"
}
