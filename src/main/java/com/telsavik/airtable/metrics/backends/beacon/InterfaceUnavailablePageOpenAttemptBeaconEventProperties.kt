/*
 * A mobile-only beacon event with no properties, for attempts to open an unavailable interface
 * page.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

@Serializable
data object InterfaceUnavailablePageOpenAttemptBeaconEventProperties: MobileOnlyBeaconEventProperties()
