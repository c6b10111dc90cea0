@file:JvmName("ApplicationActivityKt")

package com.telsavik.airtable.activity

import android.app.Activity
import android.app.AlertDialog
import com.telsavik.airtable.R
import com.telsavik.airtable.lib.usecases.ApplicationScaffoldingErrorMessage

/**
 * Shows a dialog built from the error's title and body resources. The callback runs only when OK
 * is pressed, and it does nothing by default.
 */
fun showApplicationScaffoldingError(
    activity: Activity,
    error: ApplicationScaffoldingErrorMessage,
    callback: () -> Unit = {},
) {
    AlertDialog.Builder(activity)
        .setTitle(activity.getString(error.errorMessageTitleResId))
        .setMessage(activity.getString(error.errorMessageBodyResId))
        .setPositiveButton(R.string.dialog_ok) { _, _ -> callback() }
        .show()
}
