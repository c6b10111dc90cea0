/*
 * Lays out the onboarding top bar as one row: a back-or-close icon button, a progress bar that
 * fills the remaining width, and an optional next button. The icon and its content description
 * both switch on showBackButtonAsSkip. Each button only reports its click to the caller, which
 * decides what a step does on back or next.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * Onboarding top bar: back (a close icon on the first step, where going back skips onboarding), the
 * step progress, and a next button on the steps that show one.
 */
@Composable
internal fun InterfaceTemplateOnboardingTopBar(
    showBackButtonAsSkip: Boolean,
    showNextButton: Boolean,
    onPreviousClicked: () -> Unit,
    onNextClicked: () -> Unit,
    completionFraction: () -> Float,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onPreviousClicked) {
            // The icon and its description are chosen from the same flag, so screen readers
            // announce close exactly when the x is drawn.
            Icon(
                painter = painterResource(if (showBackButtonAsSkip) R.drawable.ic_x else R.drawable.ic_arrow_left),
                contentDescription = stringResource(
                    if (showBackButtonAsSkip) R.string.content_description_close else R.string.content_description_back
                ),
            )
        }
        // Progress is passed as a lambda that the indicator reads itself, so the caller does not
        // pass a new fraction for each change. weight(1f) gives the bar whatever width the buttons
        // leave.
        LinearProgressIndicator(
            progress = completionFraction,
            modifier = Modifier.weight(1f),
            color = AirtableTheme.colors.foreground.default,
        )
        // When the next button is hidden, the weighted progress bar grows to take its space.
        if (showNextButton) {
            TextButton(onClick = onNextClicked) {
                Text(stringResource(R.string.interfaces_template_onboarding_next))
            }
        }
    }
}
