/*
 * Shows the record container's snackbars by hosting whatever the given SnackbarHostState currently
 * holds.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

private class RecordContainerSnackbarContent(
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke() {
        SnackbarHost(
            hostState = snackbarHostState,
        )
    }
}
