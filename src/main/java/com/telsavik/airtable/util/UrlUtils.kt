/*
 * Opens a URL in the browser from a Context and shows a standard error dialog if that fails.
 */
package com.telsavik.airtable.util

import android.content.Context
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.navigation.core.openUrlInBrowser

fun Context.openUrlWithDefaultErrorHandling(url: String) {
    openUrlInBrowser(
        url = url,
        onError = this::showOpenUrlErrorDialog
    )
}

fun Context.showOpenUrlErrorDialog() {
    ErrorDialogUtils.showErrorDialog(this, R.string.open_url_with_browser_failure)
}
