/*
 * Builds and shows two platform alert dialogs for access requests: a confirmation prompt, then a
 * status dialog that reports success or error. Button taps reach the caller only through the
 * passed callbacks.
 */
package com.telsavik.airtable.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.telsavik.airtable.R

/**
 * JvmOverloads generates Java overloads, so Java callers can leave out the trailing callbacks. The
 * message resource is run through format with email as its only argument.
 */
@JvmOverloads
fun showRequestAccessPrompt(
    context: Context,
    email: String,
    applicationId: String,
    onRequestAccessToModel: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    // Only button taps invoke the callbacks. No cancel listener is set, so closing the dialog with
    // back or an outside touch calls neither callback.
    AlertDialog.Builder(context)
        .setTitle(context.getString(R.string.dialog_request_access_title))
        .setMessage(context.getString(R.string.dialog_request_access_message).format(email))
        .setPositiveButton(R.string.dialog_request_access_confirm) { _, _ -> onRequestAccessToModel.invoke() }
        .setNegativeButton(R.string.dialog_cancel) { _, _ -> onDismissRequest.invoke() }
        .show()
}

fun showAccessRequestStatusDialog(
    activity: Activity,
    requestSuccessful: Boolean,
    onDismissRequest: () -> Unit = {},
) {
    // requestSuccessful picks both the title and the message: true gives the requested pair and
    // false the error pair. The single OK button runs onDismissRequest.
    AlertDialog.Builder(activity)
        .setTitle(
            activity.getString(
                if (requestSuccessful) R.string.dialog_access_requested_title else R.string.dialog_access_request_error_title
            )
        )
        .setMessage(
            activity.getString(
                if (requestSuccessful) R.string.dialog_access_requested_message else R.string.dialog_access_request_error_message
            )
        )
        .setPositiveButton(R.string.dialog_ok) { _, _ -> onDismissRequest.invoke() }
        .show()
}
