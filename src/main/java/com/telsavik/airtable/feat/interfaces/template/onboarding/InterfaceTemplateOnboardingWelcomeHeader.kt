/*
 * Draws the onboarding welcome header: a logo icon, a fixed gap and a welcome title in one
 * top-aligned row, with each element tagged for Sentry under the composable's name. A preview
 * renders it inside the app theme.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun InterfaceTemplateOnboardingWelcomeHeader(
    modifier: Modifier = Modifier,
) {
    // The Sentry tag is applied first and the caller's modifier is chained after it, so callers
    // can add size or padding without replacing the tag.
    Row(
        modifier = Modifier.sentryTag("InterfaceTemplateOnboardingWelcomeHeader").then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The logo is decorative, so it has no content description; an unspecified tint keeps the
        // drawable's own colors instead of the default content color.
        Icon(
            painter = painterResource(R.drawable.ic_airtable_logo),
            contentDescription = null,
            modifier = Modifier.sentryTag("InterfaceTemplateOnboardingWelcomeHeader").then(Modifier.size(IconSizes.medium)),
            tint = Color.Unspecified,
        )
        // Horizontal gap of Spacing.medium between the logo and the title.
        Spacer(modifier = Modifier.sentryTag("InterfaceTemplateOnboardingWelcomeHeader").then(Modifier.width(Spacing.medium)))
        Text(
            text = stringResource(R.string.interfaces_template_onboarding_welcome),
            style = AirtableTheme.typography.header.default,
            modifier = Modifier.sentryTag("InterfaceTemplateOnboardingWelcomeHeader")
        )
    }
}

@Preview
@Composable
private fun WelcomeToAirtableHeaderPreview() {
    AirtableTheme {
        InterfaceTemplateOnboardingWelcomeHeader()
    }
}
