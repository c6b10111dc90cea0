/*
 * Carries two Long counts, of visible and of hidden fields, under the prefilledViaUrlFieldCount
 * beacon event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibFormsPrefilledViaUrlFieldCountBeaconEvent(
    val visibleFieldsCount: Long,
    val hiddenFieldsCount: Long,
) : BeaconEventProperties {
    override val canonicalEventName = "uib.forms.prefilledViaUrlFieldCount"
    /**
     * Both counts pass through unchanged as Long values, and nothing here checks that they are
     * non-negative.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "visibleFieldsCount" to visibleFieldsCount,
        "hiddenFieldsCount" to hiddenFieldsCount
    )
}
