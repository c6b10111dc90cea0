/*
 * Android app performance event with a start time and optional end time, turned into
 * snake_case-keyed properties by the parent's toMap.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PerformanceBeaconEventProperties(
    @SerialName("android_app_version")
    val androidAppVersion: String,
    @SerialName("start_time")
    val startTime: Long,
    @SerialName("end_time")
    val endTime: Long? = null,
) : MobileOnlyBeaconEventProperties()
