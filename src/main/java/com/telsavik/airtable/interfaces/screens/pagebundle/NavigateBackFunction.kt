/*
 * Exposes the navigation callbacks' navigateBack as a plain no-argument function object.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks

private class NavigateBackFunction(
	private val callbacks: InterfaceNavigationCallbacks
) : () -> Unit {
	override fun invoke() {
		callbacks.navigateBack()
	}
}
