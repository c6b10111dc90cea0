/*
 * A beacon event with no properties; it overrides only canonicalEventName, as
 * formulaAssistant.undo.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class FormulaAssistantUndoBeaconEvent : BeaconEventProperties {
    public override val canonicalEventName: String = "formulaAssistant.undo"
}
