/*
 * Metrics constants: a two-value client enum and the mobile event tracker's signature header,
 * version and key.
 */
package com.telsavik.airtable.metrics.core

object Constants {
    enum class Client { ELK, BEACON }

    const val MOBILE_EVENT_TRACKER_SIGNATURE_HEADER = "X-Airtable-Signature"
    const val MOBILE_EVENT_TRACKER_SIGNATURE_VERSION = "v0"
    const val MOBILE_EVENT_TRACKER_SECRET_KEY = "REPLACE_WITH_SECRET_KEY"
}
