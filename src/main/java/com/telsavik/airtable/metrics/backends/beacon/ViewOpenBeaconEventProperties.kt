/*
 * Serializable beacon event properties carrying a view type, extending
 * MobileOnlyBeaconEventProperties.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

@Serializable
data class ViewOpenBeaconEventProperties(
    val viewType: String,
) : MobileOnlyBeaconEventProperties()
