/*
 * Draws the record container's bottom bar for a loaded state across the full width, tagged for
 * Sentry under the screen's name.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

private class RecordContainerBottomBarContent(
    private val state: RecordContainerPageElementUiState.Loaded,
) {
    @Composable
    operator fun invoke() {
        RecordContainerBottomBar(
            state,
            modifier = Modifier.sentryTag("RecordContainerPageElementScreen").fillMaxWidth()
        )
    }
}
