/*
 * Navigation drawer that lists views in a reorderable RecyclerView, with a search box and buttons
 * for creating views and view sections. A presenter pushes data and permissions in through the
 * ViewSidebarViewContract methods. User actions go out through actionsListener, which is also
 * handed to the list adapter and the search box. The section-creation button is shown only while
 * both canCreate and billingPlanAllowsSections are true, and is recomputed whenever either
 * changes. Name validation and closing in the create-section dialog are left to the listener
 * through callbacks.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar

import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telsavik.airtable.R
import com.telsavik.airtable.android.ContextWithTheme
import com.telsavik.airtable.component.view.airtableviews.viewsidebar.select.ViewSelectionData
import com.telsavik.airtable.component.view.airtableviews.viewsidebar.select.ViewSelectionRecyclerAdapter
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
import com.telsavik.airtable.model.api.AppBlanket
import com.telsavik.airtable.util.Utils
import com.google.android.material.navigation.NavigationView

class ViewSidebar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NavigationView(context, attrs, defStyleAttr), ViewSidebarViewContract {

    /**
     * Created once and attached to the list in init, and the touch helper callback wraps the same
     * instance, so permissions and listeners set on it reach both.
     */
    private val recyclerAdapter = ViewSelectionRecyclerAdapter()
    /**
     * Reads the adapter back from the list; since init assigns recyclerAdapter there, this is that
     * same object, and the cast throws if the list's adapter is replaced by another type.
     */
    private val viewSelectionAdapter get() = viewsSelectionList.adapter as ViewSelectionRecyclerAdapter

    private val viewsSelectionList: RecyclerView
    private val touchHelperCallback: ReorderOnlyItemTouchHelperCallback
    private val creationGroup: Group
    private val search: ViewSidebarSearchView
    private val createViewSection: TextView

    /**
     * Each assignment refreshes the section-button visibility; the initializer writes the field
     * directly without the setter, which matters because createViewSection is not assigned until
     * init.
     */
    private var hasViewSections = false
        set(value) {
            field = value
            updateViewSectionCreationVisibility()
        }
    /**
     * Has no setter, so setBillingPlanAllowsSections refreshes the visibility itself after writing
     * it.
     */
    private var billingPlanAllowsSections = false
    private var canCreate = false
        set(value) {
            field = value
            updateViewSectionCreationVisibility()
        }

    init {
        // Inflates the layout into this view, so every findViewById call below depends on it
        // running first.
        inflate(context, R.layout.view_sidebar, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.background))

        viewsSelectionList = findViewById<RecyclerView>(R.id.views_selection_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recyclerAdapter
        }

        // Drags are reordered through the adapter; whether dragging is allowed is switched later
        // by setDragAndDropAbility.
        touchHelperCallback = ReorderOnlyItemTouchHelperCallback(recyclerAdapter)
        ItemTouchHelper(touchHelperCallback).attachToRecyclerView(viewsSelectionList)

        creationGroup = findViewById(R.id.create_views_group)
        search = findViewById(R.id.search_box)
        // The listener is read at click time, so clicks made while no listener is set are ignored.
        findViewById<TextView>(R.id.create_view).setOnClickListener {
            actionsListener?.onClickCreateView()
        }
        createViewSection = findViewById<TextView>(R.id.create_view_section).apply {
            setOnClickListener {
                actionsListener?.onClickCreateSection()
            }
        }
    }

    /**
     * The creation group follows canEdit, while the section button and section editing in the list
     * follow canCreate.
     */
    override fun setUserPermissions(canEdit: Boolean, canCreate: Boolean) {
        creationGroup.isVisible = canEdit
        this.canCreate = canCreate
        recyclerAdapter.setCanEditViewSections(canCreate)
    }

    override fun setViewsData(
        viewSelectionData: List<ViewSelectionData>,
        hasViewSections: Boolean, appBlanket: AppBlanket, activeViewId: String,
    ) {
        this.hasViewSections = hasViewSections
        viewSelectionAdapter.setViewData(
            viewSelectionData = viewSelectionData,
            hasViewSections = hasViewSections,
            appBlanket = appBlanket,
            activeViewId = activeViewId,
        )
    }

    override fun notifyViewSelectionsChanged() {
        viewSelectionAdapter.notifyDataSetChanged()
    }

    override fun scrollToView(viewId: String) {
        val position = viewSelectionAdapter.indexOfViewId(viewId)
        // An unknown ID gives a negative index, and the method returns without scrolling.
        if (position < 0) return
        viewsSelectionList.layoutManager?.scrollToPosition(position)
    }

    override fun showUnavailableViewError() {
        val context = ContextWithTheme.assertContextHasTheme(context)
        ErrorDialogUtils.showErrorDialog(context.themedContext, resources.getString(R.string.view_not_available))
    }

    /**
     * If the system service is not an InputMethodManager, the cast yields null and the keyboard is
     * left as it is.
     */
    override fun clearSearch(hideKeyboard: Boolean) {
        search.clearQueryText()
        if (hideKeyboard) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    override fun setDragAndDropAbility(canDrag: Boolean) {
        touchHelperCallback.setEditable(canDrag)
    }

    override fun showViewSectionCreationDialog() {
        val dialogView: View =
            inflate(context, R.layout.create_view_section_dialog, null)
        // Declared before assignment so the positive button's click lambda can refer to the dialog
        // it dismisses.
        lateinit var dialog: AlertDialog
        val errorView = dialogView.findViewById<TextView>(R.id.error_message)
        // Handed to the listener, which decides whether the error label is visible for the current
        // name.
        val updateError: (Boolean) -> Unit = { show: Boolean -> errorView.isVisible = show }
        val editText = dialogView.findViewById<EditText>(R.id.view_section_name)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Every edit sends the full current text, not only the changed range, so the
                // listener can validate the whole name.
                actionsListener?.onNewViewSectionNameChanged(
                    viewSectionName = editText.text.toString(),
                    updateError = updateError,
                )
            }
        })
        dialog = AlertDialog.Builder(context)
            .setTitle(R.string.view_sidebar_create_view_section_button)
            .setView(dialogView)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok, null)
            .create()
        // Opens the keyboard together with the dialog; the requestFocus at the end puts the cursor
        // in the name field.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()
        // Set after show() because AlertDialog creates its buttons while showing; replacing the
        // click listener stops OK from auto-dismissing, so the dialog closes only when the
        // listener calls close.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            actionsListener?.onCreateNewViewSection(
                viewSectionName = editText.text.toString(),
                updateError = updateError,
                close = dialog::dismiss
            )
        }
        editText.requestFocus()
    }

    override fun showViewOptionsDialog(showPersonalViews: Boolean) {
        // The inflated root must be the switch itself, or this cast throws.
        val switch =
            inflate(context, R.layout.view_options_dialog, null) as SwitchCompat
        switch.isChecked = showPersonalViews
        // The choice is reported on every toggle, not when OK is pressed; OK only closes the
        // dialog.
        switch.setOnCheckedChangeListener { _, isChecked ->
            actionsListener?.onToggleShowPersonalView(isChecked)
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.view_sidebar_options)
            .setView(switch)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun setBillingPlanAllowsSections(billingPlanAllowsSections: Boolean) {
        this.billingPlanAllowsSections = billingPlanAllowsSections
        updateViewSectionCreationVisibility()
    }

    private fun updateViewSectionCreationVisibility() {
        // For example, canCreate true with billingPlanAllowsSections false hides the button.
        createViewSection.isVisible = canCreate && billingPlanAllowsSections
    }

    var actionsListener: ActionsListener? = null
        set(value) {
            // The listener is forwarded only to the parts whose listener interface it implements
            recyclerAdapter.setActionsListener(value as? ViewSelectionRecyclerAdapter.ActionsListener)
            // Setting null clears both the adapter's and the search box's listener.
            search.searchListener = value as? ViewSidebarSearchView.SearchListener
            field = value
        }

    /**
     * The section-name callbacks get updateError to show or hide the dialog's error label, and
     * onCreateNewViewSection also gets close, since the OK button does not dismiss the dialog by
     * itself.
     */
    interface ActionsListener {
        fun onClickCreateView()
        fun onClickCreateSection()
        fun onNewViewSectionNameChanged(viewSectionName: String, updateError: (Boolean) -> Unit)
        fun onCreateNewViewSection(
            viewSectionName: String,
            updateError: (Boolean) -> Unit,
            close: () -> Unit,
        )
        fun onToggleShowPersonalView(show: Boolean)
    }
}
