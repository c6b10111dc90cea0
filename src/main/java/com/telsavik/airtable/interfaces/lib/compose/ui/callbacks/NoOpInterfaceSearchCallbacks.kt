package com.telsavik.airtable.interfaces.lib.compose.ui.callbacks

/**
 * A concrete no-op implementation of an [InterfaceSearchCallbacks]
 */
object NoOpInterfaceSearchCallbacks : InterfaceSearchCallbacks {
    /**
     * No-op, so callers without a search bar can pass this safely.
     */
    override fun closeSearchBar() {
        // Intentionally empty
    }
}
