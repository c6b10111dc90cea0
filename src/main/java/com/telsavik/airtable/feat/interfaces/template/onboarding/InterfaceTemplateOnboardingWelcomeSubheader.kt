/*
 * Shows the subheader text for the current onboarding step, picking one string resource per step
 * and styling it as large body text.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun InterfaceTemplateOnboardingWelcomeSubheader(step: InterfaceTemplateOnboardingState.Step) {
    // The when is used as an expression over the Step enum, so it must cover every constant;
    // adding a new step stops compilation here until it is given a string.
    Text(
        text = stringResource(
            when (step) {
                InterfaceTemplateOnboardingState.Step.PICK_NAME -> R.string.interfaces_template_onboarding_welcome_subheader
                InterfaceTemplateOnboardingState.Step.PICK_ICON -> R.string.interfaces_template_onboarding_pick_icon
                InterfaceTemplateOnboardingState.Step.PICK_COLOR -> R.string.interfaces_template_onboarding_pick_color
                InterfaceTemplateOnboardingState.Step.PICK_VISUALIZATIONS -> R.string.interfaces_template_onboarding_pick_visualizations
            }
        ),
        style = AirtableTheme.typography.text.largeNormal,
        modifier = Modifier.sentryTag("InterfaceTemplateOnboardingWelcomeSubheader"),
    )
}
