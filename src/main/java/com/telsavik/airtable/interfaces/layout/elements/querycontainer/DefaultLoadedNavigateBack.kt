/*
 * Wraps the navigation callbacks as a no-argument function, and each call asks them to navigate
 * back.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks

internal class DefaultLoadedNavigateBack(
    private val callbacks: InterfaceNavigationCallbacks,
) : () -> Unit {

    override fun invoke() {
        callbacks.navigateBack()
    }
}
