/*
 * Opens a bundle's page when the loaded state marks it available; otherwise it logs the attempt
 * and shows a page-not-available error dialog.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import com.telsavik.airtable.R
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks

private class OpenPageFunction(
	private val state: InterfaceNavigationScreenState.Loaded,
	private val viewModel: InterfaceNavigationScreenViewModel,
	private val navigationCallbacks: InterfaceNavigationCallbacks
) : (PageBundleId, PageId) -> Unit {
	override fun invoke(pageBundleId: PageBundleId, pageId: PageId) {
		// A page id absent from the map counts as unavailable, since null is not equal to true.
		if(state.pageIsAvailableById[pageId] == true) {
			viewModel.onPageOpened()
			// The chosen page id is passed again as requestedPageId.
			navigationCallbacks.navigateToPage(
				applicationId = state.applicationId,
				pageId = pageId,
				requestedPageId = pageId
			)
		} else {
			viewModel.logUnavailablePageOpened(pageBundleId, pageId)
			navigationCallbacks.displayErrorDialog(
				R.string.interface_page_not_available
			)
		}
	}
}
