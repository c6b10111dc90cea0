/*
 * Holds two reusable composable lambdas that draw the welcome header, tagging every modifier
 * "<anonymous>" for Sentry.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

internal val lambda693977710: @Composable () -> Unit = {
        InterfaceTemplateOnboardingWelcomeHeader(modifier = Modifier.sentryTag("<anonymous>"))
    }

/**
 * Same header, wrapped in a Material Surface so it draws on the theme's background.
 */
internal val lambdaMinus925398893: @Composable () -> Unit = {
        Surface(modifier = Modifier.sentryTag("<anonymous>"), content = {
            InterfaceTemplateOnboardingWelcomeHeader(modifier = Modifier.sentryTag("<anonymous>"))
        })
    }
