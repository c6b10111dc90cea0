/*
 * Holds fixed composable content: three RowScope lambdas that each show one string resource as
 * text in the theme's default strong style, and one lambda that shows CopyRecordsPromptDialog.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.feat.homescreen.R

/** Shared composable lambdas from DuplicateAppMenu.kt. */
object `ComposableSingletons$DuplicateAppMenuKt` {
  /**
   * Each lambda is an internal var, so code in the same module can replace it; the RowScope
   * receiver is never used in its body.
   */
  internal var `lambda$878684810`: @Composable (RowScope.() -> Unit) = @Composable {
    Text(text = stringResource(R.string.copy_all_records), style = AirtableTheme.typography.text.defaultStrong)
  }
  
  internal var `lambda$1362125121`: @Composable (RowScope.() -> Unit) = @Composable {
    Text(text = stringResource(R.string.create_empty_base), style = AirtableTheme.typography.text.defaultStrong)
  }
  
  internal var `lambda$_843517246`: @Composable (RowScope.() -> Unit) = @Composable {
    Text(text = stringResource(R.string.dialog_cancel), style = AirtableTheme.typography.text.defaultStrong)
  }
  
  /**
   * Both callbacks are empty, so dismissing the dialog or clicking one of its menu items has no
   * effect here.
   */
  internal var `lambda$193275841`: @Composable (() -> Unit) = @Composable {
    CopyRecordsPromptDialog(
      onDismissRequest = {},
      onMenuItemClick = {}
    )
  }
}
