/*
 * A presenter for the view sidebar that handles billing plan, view selection refresh and clearing,
 * scrolling to the active view, and edit and create permissions.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar

import com.telsavik.airtable.corelib.ui.Presenter
import com.telsavik.airtable.model.lib.api.BillingPlan

interface ViewSidebarPresenter : Presenter<ViewSidebarViewContract> {
	fun updateBillingPlan(billingPlan: BillingPlan)
	fun refreshViewSelectionData()
	fun notifyViewSelectionsChanged()
	fun scrollToActiveView()
	fun clearViewSelections()
	fun setUserPermissions(
		canEdit: Boolean,
		canCreate: Boolean,
	)

	/**
	 * Both lifecycle overrides just call the Presenter implementation.
	 */
	override fun onAttach(v: ViewSidebarViewContract) {
		super.onAttach(v)
	}

	override fun onDetach() {
		super.onDetach()
	}
}
