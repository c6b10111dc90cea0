/*
 * Shows an alert with a warning icon and a single OK button for an error message. The resource-ID
 * overload resolves the string and delegates to the text overload, which builds and shows the
 * dialog on the main thread.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.utils

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.telsavik.airtable.common.ui.lib.androidcore.R

object ErrorDialogUtils {
	fun showErrorDialog(context: Context, messageResourceId: Int) {
		showErrorDialog(context, context.getString(messageResourceId))
	}

	@JvmOverloads
	fun showErrorDialog(context: Context, message: String, onDismiss: DialogInterface.OnDismissListener? = null) {
		// On the main thread the dialog is built and shown inline. Otherwise the same work is
		// handed to runOnMainThread.
		if (Looper.getMainLooper().isCurrentThread) {
			createErrorDialog(context, message, onDismiss).show()
		} else {
			RunnableUtils.runOnMainThread {
				createErrorDialog(context, message, onDismiss).show()
			}
		}
	}

	private fun createErrorDialog(context: Context, message: String, onDismiss: DialogInterface.OnDismissListener?): AlertDialog {
		return AlertDialog.Builder(context)
			.setIcon(R.drawable.ic_warning)
			.setMessage(message)
			.setPositiveButton(R.string.dialog_ok, null)
			.setOnDismissListener(onDismiss)
			.create()
	}
}
