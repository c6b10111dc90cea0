/*
 * Shows the empty_card_value string as text in the theme's quieter color and default normal style.
 */
package com.telsavik.airtable.core.lib.columntypes.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.core.lib.columntypes.R

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun EmptyCardElement(
  modifier: Modifier = Modifier
) {
  val emptyString = stringResource(R.string.empty_card_value)
  // The Sentry tag goes first, and the caller's modifier is appended with then, so the caller's
  // modifiers follow it.
  Text(
    text = emptyString,
    modifier = Modifier
      .sentryTag("EmptyCardElement")
      .then(modifier),
    color = AirtableTheme.colors.quieter,
    style = AirtableTheme.typography.text.defaultNormal
  )
}
