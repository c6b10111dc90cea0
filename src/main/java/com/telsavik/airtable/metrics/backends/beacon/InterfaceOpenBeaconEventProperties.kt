/*
 * Serializable mobile-only beacon event properties carrying the Android app version and an origin,
 * both as plain strings.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

@Serializable
data class InterfaceOpenBeaconEventProperties(
    val androidAppVersion: String,
    val origin: String,
) : MobileOnlyBeaconEventProperties()
