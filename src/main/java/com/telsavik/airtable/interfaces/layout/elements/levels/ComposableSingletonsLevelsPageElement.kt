/*
 * Holds one shared composable lambda that shows the localized OK label as a Text inside a button's
 * RowScope, with a fixed Sentry tag so it can be identified in monitoring.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import io.sentry.compose.SentryModifier.sentryTag

object `ComposableSingletons$LevelsPageElementKt` {
    // Label content for the dialog confirmation button.
    internal val lambda_1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.dialog_ok),
            modifier = Modifier.sentryTag(tag = "<anonymous>"),
        )
    }
}
