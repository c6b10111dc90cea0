package com.telsavik.airtable.feat.homescreen.shared.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.feat.homescreen.R

/**
 * Shared composable lambda showing the progress dialog for creating a new base.
 */
internal object ComposableSingletonsProgressDialogKt {
  @JvmField
  val `lambda-1887029783`: @Composable() (() -> Unit) = @androidx.compose.runtime.internal.ComposableTarget(applier="androidx.compose.ui.UiComposable") @Composable { 
    // The message is fixed to the base-creation loading text; other progress messages need their
    // own lambda.
    ProgressDialog(
      messageId = R.string.homescreen_creating_new_base_loading_indicator,
      modifier = Modifier,
    )
  }
}
