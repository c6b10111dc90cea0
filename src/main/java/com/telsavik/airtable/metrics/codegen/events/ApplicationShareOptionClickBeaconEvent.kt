/*
 * Builds a beacon event for a share option click that carries the variant and option strings given
 * at construction.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationShareOptionClickBeaconEvent(
    val variant: String,
    val option: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.share.option.click"

    /**
     * Each key matches its property name, so "variant" maps to variant.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "variant" to variant,
            "option" to option
        )
    }
}
