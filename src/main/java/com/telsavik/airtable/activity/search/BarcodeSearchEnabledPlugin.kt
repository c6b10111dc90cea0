/*
 * Exposes whether barcode search is enabled as a Boolean StateFlow.
 */
package com.telsavik.airtable.activity.search

import kotlinx.coroutines.flow.StateFlow

internal interface BarcodeSearchEnabledPlugin {
    fun streamBarcodeSearchEnabled(): StateFlow<Boolean>
}
