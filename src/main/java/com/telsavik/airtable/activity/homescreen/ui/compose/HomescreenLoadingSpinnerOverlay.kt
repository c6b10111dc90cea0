/*
 * Shows a centered loading spinner inside a box that fills its parent, and tags both the box and
 * the spinner with the same Sentry tag string.
 */
package com.telsavik.airtable.activity.homescreen.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.component.icon.LoadingSpinnerIcon
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun HomescreenLoadingSpinnerOverlay(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes after the Sentry tag but before fillMaxSize and clickable, so
    // caller modifiers such as padding shrink the area that the overlay then fills and blocks.
    Box(
        modifier = Modifier
            .sentryTag("HomescreenLoadingSpinnerOverlay")
            .then(
                modifier
                    .fillMaxSize()
                    // Swallows taps so content beneath the overlay can't be interacted with
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClick = {}
                    )
            ),
        contentAlignment = Alignment.Center
    ) {
        // The spinner gets a fresh Modifier rather than the caller's one, so caller sizing affects
        // only the surrounding box.
        LoadingSpinnerIcon(
            modifier = Modifier.sentryTag("HomescreenLoadingSpinnerOverlay")
        )
    }
}
