package com.telsavik.airtable.interfaces.layout.elements.grid

import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks

/**
 * Function for navigating back through the interface navigation callbacks.
 */
private class NavigateBackFunction(
    private val callbacks: InterfaceNavigationCallbacks,
) : Function0<Unit> {
    /**
     * Holds the callbacks so the same function object can be reused between recompositions.
     */
    override fun invoke() {
        callbacks.navigateBack()
    }
}
