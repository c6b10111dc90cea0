/*
 * Shows an alert dialog for naming a new view section under a table, and asks the table repository
 * to create the section once the name passes validation. The name is checked after every edit and
 * again on OK. Both checks look the table up through the session manager and toggle one shared
 * error label. The OK listener is attached after show and replaces the default one, so the dialog
 * stays open until the name is valid. On success the close callback resets the keyboard mode and
 * dismisses the dialog.
 */
package com.telsavik.airtable.activity.applicationia.ui.components

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telsavik.airtable.R
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.utils.isNewViewSectionNameValid
import com.telsavik.airtable.usersession.MobileSessionManager
import com.google.android.material.navigation.NavigationView
import javax.inject.Inject

class ViewSwitcherCreateSectionDialogHandler @Inject constructor(
    private val tableRepository: TableRepository,
    private val mobileSessionManager: MobileSessionManager,
) {

    /**
     * Each call builds a fresh dialog, views and listeners, and the handler keeps no state between
     * calls; parentTableId is the raw id string of the table that will own the section.
     */
    fun showViewSectionCreateDialog(context: Context, parentTableId: String) {
        val createViewSectionDialogView = NavigationView.inflate(context, R.layout.create_view_section_dialog, null)
        val errorMessage = createViewSectionDialogView.findViewById<TextView>(R.id.error_message)
        // The text watcher and the OK button both use this lambda, so they toggle the same error
        // label.
        val displayError: (Boolean) -> Unit = {
            errorMessage.visibility = if (it) View.VISIBLE else View.GONE
        }
        val viewSectionNameEditText = createViewSectionDialogView.findViewById<EditText>(R.id.view_section_name)
        // Validation runs after each edit, so the error label tracks the current text, including
        // when the field is emptied.
        viewSectionNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                onNewViewSectionNameChanged(
                    parentTableId,
                    viewSectionNameEditText.text.toString(),
                    displayError
                )
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // Cancel gets a null listener and keeps the default dismissal. OK also starts with null
        // because the default listener would close the dialog even when the name is invalid.
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.view_sidebar_create_view_section_button)
            .setView(createViewSectionDialogView)
            .setNegativeButton(R.string.dialog_cancel, null)
            .setPositiveButton(R.string.dialog_ok, null)
            .create()
        // Asks for the keyboard to appear with the dialog, since the name field takes focus at the
        // end of this method.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()
        // getButton only returns the button once show has built the dialog, which is why this
        // listener is set after show.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            onCreateNewViewSection(
                parentTableId,
                viewSectionNameEditText.text.toString(),
                displayError
            ) {
                // The soft input mode is reset before dismissing, so the request to show the
                // keyboard does not outlast the dialog.
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
                dialog.dismiss()
            }
        }
        viewSectionNameEditText.requestFocus()
    }

    /**
     * The validity result is dropped here; while the user is typing, only the error label update
     * matters.
     */
    private fun onNewViewSectionNameChanged(
        parentTableId: String,
        viewSectionName: String,
        updateError: (Boolean) -> Unit
    ) {
        checkAndReturnViewSectionNameValidity(parentTableId, viewSectionName, updateError)
    }

    private fun onCreateNewViewSection(
        parentTableId: String,
        viewSectionName: String,
        updateError: (Boolean) -> Unit,
        close: () -> Unit
    ) {
        // Returns early on an invalid name or an unknown table, leaving the dialog open. For an
        // unknown table the error label keeps its previous state.
        if (!checkAndReturnViewSectionNameValidity(parentTableId, viewSectionName, updateError)) {
            return
        }

        // Missing or empty ids fall back to freshly generated ones
        val activeApplicationId = mobileSessionManager.activeApplicationId.let {
            if (it.isNullOrEmpty()) AirtableModelId.create(ApplicationId::class.java)
            else it.assertModelIdType(ApplicationId::class.java)
        }
        // An empty parentTableId gets a newly created TableId; any other value is checked as a
        // TableId by assertModelIdType.
        val parentConnectionId = if (parentTableId.isNullOrEmpty()) AirtableModelId.create(TableId::class.java)
            else parentTableId.assertModelIdType(TableId::class.java)

        // Creation is requested and the dialog is closed right away; this code does not wait for
        // any result from the repository.
        tableRepository.createTableViewSectionFromUser(
            activeApplicationId,
            parentConnectionId,
            viewSectionName
        )
        close()
    }

    /**
     * Returns false without touching the error label when the session has no table for
     * parentTableId. Otherwise it shows the error exactly when the table rejects the name.
     */
    private fun checkAndReturnViewSectionNameValidity(parentTableId: String, viewSectionName: String, updateError: (Boolean) -> Unit): Boolean {
        val tableSection = mobileSessionManager.getTableById(parentTableId) ?: return false
        val isNewNameValid = tableSection.isNewViewSectionNameValid(viewSectionName)
        updateError(!isNewNameValid)

        return isNewNameValid
    }

}
