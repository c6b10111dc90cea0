/*
 * Provides two RowScope text lambdas, one for the delete label and one for the cancel label.
 */
package com.telsavik.airtable.feat.rowactivity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Button labels of the delete comment confirmation dialog. */
internal object `ComposableSingletons$DeleteCommentConfirmationDialogKt` {
  /**
   * stringResource looks up the label during composition, so it follows the current locale.
   */
  internal val `lambda$707965139`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.delete),
    )
  }

  /**
   * The RowScope receiver lets this text serve as button row content.
   */
  internal val `lambda$2011925857`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.dialog_cancel),
    )
  }
}
