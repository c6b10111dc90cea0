/*
 * Beacon event, with no properties, for the formula assistant diff, defined only by name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FormulaAssistantDiffBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "formulaAssistant.diff"
}
