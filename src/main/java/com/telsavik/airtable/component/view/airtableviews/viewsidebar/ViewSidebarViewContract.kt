/*
 * Operations a presenter can call on the view sidebar. These cover feeding it rows together with
 * the active view and permissions, toggling drag-and-drop, and triggering dialogs, errors, search
 * clearing and scrolling.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar

import com.telsavik.airtable.component.view.airtableviews.viewsidebar.select.ViewSelectionData
import com.telsavik.airtable.android.core.lib.ui.View
import com.telsavik.airtable.model.api.AppBlanket

interface ViewSidebarViewContract : View {

    fun setViewsData(
        viewSelectionData: List<ViewSelectionData>,
        hasViewSections: Boolean,
        appBlanket: AppBlanket,
        activeViewId: String
    )
    fun setBillingPlanAllowsSections(billingPlanAllowsSections: Boolean)
    fun setUserPermissions(canEdit: Boolean, canCreate: Boolean)
    fun showViewOptionsDialog(showPersonalViews: Boolean)
    fun notifyViewSelectionsChanged()
    fun setDragAndDropAbility(canDrag: Boolean)
    fun showUnavailableViewError()
    fun showViewSectionCreationDialog()
    /**
     * hideKeyboard defaults to false, so callers must opt in to dismissing the keyboard.
     */
    fun clearSearch(hideKeyboard: Boolean = false)
    fun scrollToView(viewId: String)
}
