/*
 * Defines the formulaAssistant.save beacon event, which carries a single Boolean property,
 * wasManuallyEdited.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class FormulaAssistantSaveBeaconEvent(
    public val wasManuallyEdited: Boolean,
) : BeaconEventProperties {
    public override val canonicalEventName: String = "formulaAssistant.save"

    /**
     * The flag is reported under a key equal to the property name, "wasManuallyEdited".
     */
    public override fun toMap(): Map<String, Any> = mapOf(
        "wasManuallyEdited" to wasManuallyEdited,
    )
}
