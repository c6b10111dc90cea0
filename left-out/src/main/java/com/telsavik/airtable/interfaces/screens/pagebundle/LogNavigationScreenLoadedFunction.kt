/*
 * Adapts the view model's logNavigationScreenLoaded into a callback that takes the Loaded state
 * and forwards it unchanged.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

private class LogNavigationScreenLoadedFunction(
	private val viewModel: InterfaceNavigationScreenViewModel
) : (InterfaceNavigationScreenState.Loaded) -> Unit {
	override fun invoke(state: InterfaceNavigationScreenState.Loaded) {
		viewModel.logNavigationScreenLoaded(state)
	}
}
