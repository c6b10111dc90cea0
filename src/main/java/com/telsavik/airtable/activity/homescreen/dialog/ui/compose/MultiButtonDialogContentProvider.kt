/*
 * Supplies Compose preview samples of homescreen dialog content where every sample has a secondary
 * action next to the confirm button. One sample sets a single message and leaves the messages list
 * empty. The other leaves message null, lists three error strings, and uses the move-to-workspace
 * string as its dismiss text. All click and dismiss handlers are empty lambdas, so the previews
 * only show the layout and do nothing when tapped.
 */
package com.telsavik.airtable.activity.homescreen.dialog.ui.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.dialog.HomescreenDialogContent
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource

/**
 * As a PreviewParameterProvider, each element of values is passed in turn to a preview that takes
 * this provider, so there is one rendered preview per sample.
 */
internal class MultiButtonDialogContentProvider : PreviewParameterProvider<HomescreenDialogContent> {
  /**
   * The first sample leaves the dismiss button text null while still passing a no-op handler, so
   * previews show the layout without a second button.
   */
  override val values: Sequence<HomescreenDialogContent> = sequenceOf(
    HomescreenDialogContent(
      message = AndroidStringResource(R.string.interface_generic_error),
      messages = emptyList(),
      confirmButton = HomescreenDialogContent.Button(
        text = AndroidStringResource(R.string.dialog_yes),
        onClick = { },
      ),
      optionalDismissButtonText = null,
      onDismiss = { },
      secondaryAction = HomescreenDialogContent.Button(
        text = AndroidStringResource(R.string.dialog_done),
        onClick = { },
      ),
    ),
    HomescreenDialogContent(
      message = null,
      messages = listOf(
        AndroidStringResource(R.string.interface_generic_error),
        AndroidStringResource(R.string.license_content_error),
        AndroidStringResource(R.string.download_error),
      ),
      confirmButton = HomescreenDialogContent.Button(
        text = AndroidStringResource(R.string.dialog_yes),
        onClick = { },
      ),
      optionalDismissButtonText = AndroidStringResource(R.string.move_to_different_workspace),
      onDismiss = { },
      secondaryAction = HomescreenDialogContent.Button(
        text = AndroidStringResource(R.string.dialog_done),
        onClick = { },
      ),
    ),
  )
}
