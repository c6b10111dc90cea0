/*
 * Asks for a base name in a dialog. On OK, it requests an empty base with that name in the given
 * workspace through ModelSyncApi, then shows the optional loading overlay. Cancel closes the
 * dialog and does nothing else.
 */
package com.telsavik.airtable.activity.addapplication

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.telsavik.airtable.R
import com.telsavik.airtable.databinding.NewEmptyApplicationNameEditTextBinding
import com.telsavik.airtable.sync.ModelSyncApi

fun Context.showCreateEmptyApplicationModal(
        workspaceId: String,
        loadingOverlay: View?
) {
    val view = NewEmptyApplicationNameEditTextBinding.inflate(LayoutInflater.from(this), null, false)
    val newBaseNameDialog = AlertDialog.Builder(this)
            .setView(view.root)
            .setPositiveButton(resources.getString(R.string.dialog_ok)) { _, _ ->
                // Create the empty base with the entered name
                val newBaseName = view.editText.text.toString()
                // The text is sent as typed, even if it is empty. This dialog shows the overlay
                // but never hides it.
                ModelSyncApi.addNewEmptyApplication(workspaceId, newBaseName)
                loadingOverlay?.visibility = View.VISIBLE
            }
            .setNegativeButton(resources.getString(R.string.dialog_cancel), null)
            .create().apply {
                // Asks for the soft keyboard to open with the dialog, so the user can type the
                // name at once.
                this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }

    newBaseNameDialog.show()
}
