/*
 * Defines a beacon event with no fields, identified only by its fixed dotted canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class LevelsConfigMenusLevelsCloseBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "levels.configMenus.levels.close"
}
