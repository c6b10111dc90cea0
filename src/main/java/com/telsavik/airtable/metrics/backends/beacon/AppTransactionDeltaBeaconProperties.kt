/*
 * Reports a transaction delta as a mobile-only beacon event, sent as decimal text.
 */
package com.telsavik.airtable.metrics.backends.beacon

data class AppTransactionDeltaBeaconProperties(val transactionDelta: Long) : MobileOnlyEvent() {
  override fun toMap(): Map<String, String> = mapOf(
    "transactionDelta" to transactionDelta.toString(),
  )
}
