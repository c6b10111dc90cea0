/*
 * Renders the full-width, primary-colored "next" button for the onboarding picker. Callers supply
 * the click handler and may swap the label or disable the button. Disabling dims the container
 * rather than changing its color.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.common.ui.compose.component.utils.withDisabledAlpha
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing

import io.sentry.compose.SentryModifier.sentryTag

/**
 * A null stringResOverride falls back to the default onboarding "next" label.
 */
@Composable
internal fun InterfaceTemplateOnboardingPickerNextButton(
    onClick: () -> Unit,
    @StringRes stringResOverride: Int? = null,
    enabled: Boolean = true,
) {
    // The disabled container keeps the primary hue at reduced alpha, so a disabled button still
    // matches the enabled one in color.
    val buttonColors = ButtonDefaults.filledTonalButtonColors(
        containerColor = MaterialTheme.colorScheme.primary,
        disabledContainerColor = MaterialTheme.colorScheme.primary.withDisabledAlpha(),
    )
    // Width and horizontal padding are fixed here, because the function takes no modifier
    // parameter.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = Spacing.large,
        )
    // The Sentry tag comes before the layout modifier in the chain, joined with then.
    FilledTonalButton(
        onClick = onClick,
        modifier = Modifier
            .sentryTag("InterfaceTemplateOnboardingPickerNextButton")
            .then(modifier),
        enabled = enabled,
        shape = RoundedCornerShape(CornerRadii.large),
        colors = buttonColors,
    ) {
        // The label color is onPrimary in both states, so the text does not dim with the container
        // when the button is disabled.
        Text(
            stringResource(stringResOverride ?: R.string.interfaces_template_onboarding_next),
            modifier = Modifier
                .sentryTag("InterfaceTemplateOnboardingPickerNextButton"),
            color = MaterialTheme.colorScheme.onPrimary,
            style = AirtableTheme.typography.label.defaultStrong,
        )
    }
}
