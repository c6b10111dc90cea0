/*
 * Serializable Beacon event properties holding one Long transaction delta, on the mobile-only
 * base.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

@Serializable
internal data class AppTransactionDeltaBeaconEventProperties(
  val transactionDelta: Long,
) : MobileOnlyBeaconEventProperties()
