/*
 * Shows a loading spinner centered in a box that expands to fill whatever space its parent and the
 * caller's modifier allow.
 */
package com.telsavik.airtable.activity.homescreen.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.component.icon.LoadingSpinnerIcon

@Composable
fun HomescreenLoadingIndicator(
    modifier: Modifier = Modifier,
) {
    // fillMaxSize is chained after the caller's modifier, so size limits the caller sets earlier
    // still bound the box.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        LoadingSpinnerIcon()
    }
}
