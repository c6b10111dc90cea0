/*
 * Shows the unsupported-column message as full-width text in the theme's quieter color and default
 * normal style.
 */
package com.telsavik.airtable.core.lib.columntypes.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.core.lib.columntypes.R

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun UnsupportedColumnDetailRow(
  modifier: Modifier = Modifier,
) {
  // This is the same string resource that the shared unsupportedColumnTooltip lambda passes to
  // ColumnWithTooltip.
  val string = stringResource(R.string.column_not_Supported_in_app_version_message)
  Text(
    text = string,
    modifier = Modifier
      .sentryTag("UnsupportedColumnDetailRow")
      .then(modifier.fillMaxWidth()),
    color = AirtableTheme.colors.quieter,
    style = AirtableTheme.typography.text.defaultNormal,
  )
}
