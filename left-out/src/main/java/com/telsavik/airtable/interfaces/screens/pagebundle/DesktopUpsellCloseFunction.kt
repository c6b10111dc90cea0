/*
 * Adapts the view model's desktop upsell dialog close handler into a no-argument callback.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

private class DesktopUpsellCloseFunction(
	private val viewModel: InterfaceNavigationScreenViewModel
) : () -> Unit {
	override fun invoke() {
		viewModel.onDesktopUpsellDialogClosePressed()
	}
}
