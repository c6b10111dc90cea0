/*
 * Shows a text button saying the gallery page is not available, and pressing it calls navigateBack
 * on the given callbacks.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks

private class GalleryPageElementNavButton(
    private val navigationCallbacks: InterfaceNavigationCallbacks,
) {
    @Composable
    operator fun invoke() {
        // The reference is bound to the held callbacks each time this composes.
        TextButton(
            onClick = navigationCallbacks::navigateBack,
        ) {
            Text("Gallery page: not available")
        }
    }
}
