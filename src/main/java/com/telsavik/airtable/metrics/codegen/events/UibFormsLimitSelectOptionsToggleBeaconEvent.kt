/*
 * Models turning the select-option limit on or off, made of the fixed event name and a map of the
 * isLimited flag and column type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Limit the choices available on select field
 */
data class UibFormsLimitSelectOptionsToggleBeaconEvent(
    val isLimited: Boolean,
    val columnType: String,
) : BeaconEventProperties {
    override val canonicalEventName = "uib.forms.limitSelectOptions.toggle"
    /**
     * The keys match the property names, in declaration order.
     */
    override fun toMap() = mapOf(
        "isLimited" to isLimited,
        "columnType" to columnType,
    )
}
