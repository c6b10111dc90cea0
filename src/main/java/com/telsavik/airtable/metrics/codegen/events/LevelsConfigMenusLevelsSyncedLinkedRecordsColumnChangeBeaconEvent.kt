/*
 * Defines a beacon event with no fields, so its fixed canonical name is all it carries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class LevelsConfigMenusLevelsSyncedLinkedRecordsColumnChangeBeaconEvent :
    BeaconEventProperties {
  override val canonicalEventName: String =
      "levels.configMenus.levels.syncedLinkedRecordsColumnChange"
}
