/*
 * Wraps the view model's togglePageBundleExpandedState as a callback that takes a page bundle id
 * and forwards it.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import com.telsavik.airtable.core.lib.basevalues.PageBundleId

private class ToggleExpandedPageBundleFunction(
	private val viewModel: InterfaceNavigationScreenViewModel
) : (PageBundleId) -> Unit {
	override fun invoke(pageBundleId: PageBundleId) {
		viewModel.togglePageBundleExpandedState(pageBundleId)
	}
}
