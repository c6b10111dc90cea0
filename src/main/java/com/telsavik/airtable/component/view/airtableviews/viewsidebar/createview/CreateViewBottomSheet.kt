/*
 * Bottom sheet for creating a view: a name field, a view-type picker, an error message and a done
 * button, with all decisions left to an external ActionsListener. The sheet forwards name edits,
 * focus changes, type picks and the done click. The listener drives it back through the contract
 * methods that set the name, toggle the error and close it. On the first start after being shown
 * it reports the grid type so a default name can be filled in; dismissal clears that flag and
 * notifies the listener. The dialog opens fully expanded.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.createview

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
import com.telsavik.airtable.R
import com.telsavik.airtable.lib.getViewBaseNameRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CreateViewBottomSheet : BottomSheetDialogFragment(), CreateViewSheetContract, ViewTypeSelectionLayout.ActionsListener {

    companion object {
        const val TAG: String = "CreateViewBottomSheet"
    }

    /**
     * Null until a presenter assigns it; every forward below does nothing while it is null.
     */
    var actionsListener: ActionsListener? = null
    /**
     * Makes the grid report in onStart happen once per showing rather than on every restart.
     */
    private var initialTypeReported = false
    private lateinit var viewNameError: TextView
    /**
     * Set in onCreateView, so viewName and setViewName must not be called before the view exists.
     */
    private lateinit var viewNameInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it has to be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.AboveKeyboardBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val view = inflater.inflate(R.layout.fragment_create_view_bottom_sheet, container, false) as ViewGroup
        viewNameError = view.findViewById(R.id.error_message)
        view.findViewById<TextView>(R.id.done_button).setOnClickListener {
            actionsListener?.onCreateViewClicked()
        }
        val viewNameInput = view.findViewById<EditText>(R.id.new_view_name)
        viewNameInput.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                actionsListener?.onViewNameChanged(s?.toString() ?: "")
            }
        })
        // Focus is reported so the listener can tell typing by the user from programmatic name
        // changes.
        viewNameInput.setOnFocusChangeListener { _, hasFocus ->
            actionsListener?.onNameFocusChanged(hasFocus)
        }
        this.viewNameInput = viewNameInput
        val viewTypeSelectionLayout: ViewTypeSelectionLayout = view.findViewById(R.id.view_type_selection)
        // Type picks come to the sheet first so it can attach the base name string before
        // forwarding them.
        viewTypeSelectionLayout.actionsListener = this
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Forces the expanded state once shown, instead of the collapsed state a bottom sheet
        // opens in by default.
        dialog.setOnShowListener {
            val behavior = (it as BottomSheetDialog).behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs on the first start after showing, so the listener gets the grid type and its base
        // name before any user choice.
        if (!initialTypeReported) {
            initialTypeReported = true
            onSelectViewType("grid")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared before notifying the listener, so the next showing reports grid again.
        initialTypeReported = false
        actionsListener?.onDismiss()
    }

    override fun setViewNameErrorVisibility(hasError: Boolean) {
        // GONE rather than INVISIBLE, so the error line takes no space while hidden.
        viewNameError.visibility = if (hasError) View.VISIBLE else View.GONE
    }

    /**
     * Reads the field directly, so it returns whatever is typed, including an empty string.
     */
    override val viewName: String
        get() = viewNameInput.text.toString()

    override fun setViewName(name: String) {
        viewNameInput.setText(name)
    }

    override fun close() {
        dismiss()
    }

    override fun onSelectViewType(viewType: String) {
        // Looks up the base-name string resource for the type and passes both on; onStart uses
        // this same path with grid.
        actionsListener?.onSelectViewType(viewType, resources.getString(getViewBaseNameRes(viewType)))
    }

    /**
     * Implemented by CreateViewPresenterImpl, which registers itself here when it is given this
     * sheet as its view.
     */
    interface ActionsListener {
        /**
         * Fires when the user clicks create view.
         */
        fun onCreateViewClicked()

        /**
         * Fires when the bottom sheet starts, or when the user selects a different view type.
         */
        fun onSelectViewType(viewType: String, viewTypeBaseString: String)

        /**
         * Fires when the user modifies the view name input field.
         */
        fun onViewNameChanged(newViewName: String)

        /**
         * Fires when the focus of the name field changes.
         */
        fun onNameFocusChanged(hasFocus: Boolean)

        /**
         * Fires AFTER the bottom sheet is dismissed
         */
        fun onDismiss()
    }
}
