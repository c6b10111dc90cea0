/*
 * Defines a field-less beacon event whose only content is the fixed canonical name below.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class LevelsConfigMenusLevelsLeafLevelChildColumnChangeBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String =
      "levels.configMenus.levels.leafLevelChildColumnChange"
}
