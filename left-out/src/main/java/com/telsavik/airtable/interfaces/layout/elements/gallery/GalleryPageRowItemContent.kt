/*
 * Renders one lazy-list gallery row by fetching its state by index and passing it, with shared
 * navigation callbacks, to GalleryPageElementRow.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks

internal class GalleryPageRowItemContent(
    private val items: List<GalleryPageElementRowState>,
    private val navigationCallbacks: InterfaceNavigationCallbacks,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The lazy list's item count must match items.size, or this lookup throws.
        val state = items[index]
        GalleryPageElementRow(
            state = state,
            interfaceNavigationCallbacks = navigationCallbacks,
        )
    }
}
