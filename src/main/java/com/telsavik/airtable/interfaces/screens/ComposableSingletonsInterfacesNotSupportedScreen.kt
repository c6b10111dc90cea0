/*
 * Keeps one composable lambda that draws the OK label in the theme's default strong text style,
 * with a Sentry tag on its modifier; as a RowScope extension it runs inside a row-shaped content
 * slot.
 */
package com.telsavik.airtable.interfaces.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Because the lambda is held as a val in an object, it is created once and every reference shares
 * that same instance.
 */
object `ComposableSingletons$InterfacesNotSupportedScreenKt` {
	// Label of the OK text button.
	internal val `lambda$-1267468017`: @Composable RowScope.() -> Unit = {
	  Text(
	      text = stringResource(R.string.dialog_ok),
	      modifier = Modifier.sentryTag("<anonymous>"),
	      style = AirtableTheme.typography.text.defaultStrong,
	  )
	}
}
