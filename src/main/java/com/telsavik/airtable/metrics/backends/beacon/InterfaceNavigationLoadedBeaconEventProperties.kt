/*
 * Serializable mobile-only beacon event properties holding two integer page counts, one for
 * available pages and one for unavailable pages.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

@Serializable
data class InterfaceNavigationLoadedBeaconEventProperties(
    val numAvailablePages: Int,
    val numUnavailablePages: Int,
) : MobileOnlyBeaconEventProperties()
