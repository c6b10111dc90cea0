/*
 * Marks a hide-fields reorder beacon event that has no properties. Since the class does not
 * override toMap, the interface's toMap applies.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class LevelsConfigMenusHideFieldsReorderBeaconEvent : BeaconEventProperties {
  public override val canonicalEventName: String = "levels.configMenus.hideFields.reorder"
}
