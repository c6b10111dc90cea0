/*
 * Turns an application id into navigation: the callback wraps it in an IntentKey.Application and
 * passes that to the navigation callbacks.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.navigation.core.IntentKey

private class OpenApplicationFunction(
	private val navigationCallbacks: InterfaceNavigationCallbacks
) : (ApplicationId) -> Unit {
	override fun invoke(applicationId: ApplicationId) {
		navigationCallbacks.openIntentKey(
			intentKey = IntentKey.Application(
				showBackButton = false,
				applicationId = applicationId,
				fallbackTableId = null,
				fallbackViewId = null,
				fallbackRecordId = null,
			)
		)
	}
}
