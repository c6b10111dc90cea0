/*
 * Declares a beacon event that carries a spinner duration in milliseconds under a fixed canonical
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TimingChartsSpinnerDurationBeaconEvent(
    val spinnerDurationMs: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "timing.charts.spinnerDuration"

    /**
     * The value stays a Long with no unit conversion, so 1500 in gives 1500 out.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "spinnerDurationMs" to spinnerDurationMs
    )
}
