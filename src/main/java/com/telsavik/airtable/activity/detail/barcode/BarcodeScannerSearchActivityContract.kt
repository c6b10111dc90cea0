/*
 * Turns the barcode scanner's search result into the scanned string for a caller registered with
 * this contract, launching through the given navigator.
 */
package com.telsavik.airtable.activity.detail.barcode

import android.app.Activity
import android.content.Intent
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.navigation.core.NavigatorActivityResultContract

/**
 * Opens the barcode scanner for a search; the result is the scanned value, or null when the scan
 * was cancelled.
 */
class BarcodeScannerSearchActivityContract(
    navigator: Navigator,
) : NavigatorActivityResultContract<IntentKey.BarcodeScanner.Search, String?>(navigator) {
    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) {
            // Even with RESULT_OK the value is null when the intent or its barcode extra is
            // missing.
            intent?.getStringExtra(IntentKey.BarcodeScanner.Search.EXTRA_SEARCH_RESULT_BARCODE_VALUE)
        } else {
            null
        }
}
