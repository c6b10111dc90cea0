/*
 * Wraps the view model's desktop upsell send-email handler as a plain no-argument callback.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

private class DesktopUpsellSendEmailFunction(
	private val viewModel: InterfaceNavigationScreenViewModel
) : () -> Unit {
	override fun invoke() {
		viewModel.onDesktopUpsellDialogSendEmailPressed()
	}
}
