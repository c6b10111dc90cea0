/*
 * Bottom sheet for renaming or deleting a view section, driven through EditViewSectionContract and
 * ActionsListener. onCreateView caches the error label, name input and done button, wires the
 * delete button, applies the stored rename permission and then calls onShow, so the listener can
 * fill in the sheet. Rename controls are enabled and hooked up only while canRename is true, and
 * setBillingPlanAllowsRename toggles that flag. Name edits and Done taps are forwarded to the
 * listener, delete requires confirmation, and any dismissal reports onDetach.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telsavik.airtable.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EditViewSectionBottomSheet : BottomSheetDialogFragment(), EditViewSectionContract {
    interface ActionsListener {
        fun onShow()
        fun onViewSectionNameChanged(viewSectionName: String)
        fun onRenameViewSectionDone()
        fun onDeleteViewSection()
        fun onDetach()
    }
    var actionsListener: ActionsListener? = null

    private var viewSectionNameError: TextView? = null
    private var viewSectionNameInput: EditText? = null
    private var doneButton: TextView? = null
    /**
     * Starts false, so the input stays disabled and Done stays hidden until
     * setBillingPlanAllowsRename(true) arrives.
     */
    private var canRename = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate, before onCreateDialog builds the dialog, so the theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.AboveKeyboardBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return (inflater.inflate(R.layout.fragment_edit_view_section_bottom_sheet, container, false) as ViewGroup)
            .also { view ->
                viewSectionNameError = view.findViewById(R.id.error_message)
                viewSectionNameInput = view.findViewById(R.id.view_section_name)
                doneButton = view.findViewById(R.id.done_button)

                // Setup delete button
                val deleteButton = view.findViewById<View>(R.id.delete_button)
                deleteButton.setOnClickListener {
                    showDeleteConfirmation()
                }

                // If setBillingPlanAllowsRename ran before the view existed, the null-safe calls
                // did nothing then, and this call applies the flag that was stored.
                resetViewBasedOnRenameAbility(isInitialization = true)
                // onShow fires only after the views are cached, so the listener's calls to
                // setViewSectionName and the other setters reach live widgets.
                actionsListener?.onShow()
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener { bottomDialog ->
            val dialogInternal = bottomDialog as BottomSheetDialog
            // Forces the expanded state on show, so the whole sheet is visible instead of a
            // partial height.
            dialogInternal.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal, whether from close(), a confirmed delete or the user, reaches onDetach
        // here.
        actionsListener?.onDetach()
        super.onDismiss(dialog)
    }

    private fun showDeleteConfirmation() {
        AlertDialog.Builder(requireContext())
            .setTitle(resources.getString(R.string.view_section_delete_confirmation_title))
            .setMessage(resources.getString(R.string.view_section_delete_confirmation_message))
            .setPositiveButton(R.string.delete) { _, _ ->
                actionsListener?.onDeleteViewSection()
                // The listener hears onDeleteViewSection before dismiss, so delete is always
                // reported ahead of onDetach.
                dismiss()
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    override fun setViewSectionNameErrorVisibility(hasError: Boolean) {
        viewSectionNameError?.visibility = if (hasError) View.VISIBLE else View.GONE
    }

    override val viewSectionName: String
        get() = viewSectionNameInput?.text.toString()

    override fun setViewSectionName(viewSectionName: String) {
        // When renaming is enabled, the TextWatcher is attached, so this programmatic set also
        // triggers onViewSectionNameChanged.
        viewSectionNameInput?.setText(viewSectionName)
    }

    override fun close() {
        dismiss()
    }

    override fun setBillingPlanAllowsRename(canRename: Boolean) {
        // Only a real change resets the views, so repeated calls with the same value do not attach
        // extra listeners.
        if (this.canRename != canRename) {
            this.canRename = canRename
            resetViewBasedOnRenameAbility()
        }
    }

    private fun resetViewBasedOnRenameAbility(isInitialization: Boolean = false) {
        // Turning renaming off only hides Done and disables the input. Listeners attached earlier
        // are not removed.
        doneButton?.visibility = if (canRename) View.VISIBLE else View.GONE
        viewSectionNameInput?.isEnabled = canRename

        // Listen for actions (but only if we can rename)
        if (canRename) {
            doneButton?.setOnClickListener {
                actionsListener?.onRenameViewSectionDone()
            }
            // Sends the full current text on every change, with a null value mapped to an empty
            // string.
            viewSectionNameInput?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    actionsListener?.onViewSectionNameChanged(s?.toString() ?: "")
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // We only want to auto-focus the EditText on first display
            if (isInitialization && canRename) {
                // isInitialization is true only from onCreateView, so a later permission change
                // does not move focus.
                viewSectionNameInput?.requestFocus()
            }
        }
    }

    companion object {
        const val TAG = "EditViewSectionBottomSheet"
    }
}
