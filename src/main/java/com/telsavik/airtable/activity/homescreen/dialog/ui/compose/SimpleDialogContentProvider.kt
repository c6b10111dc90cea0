/*
 * Supplies Compose preview samples of homescreen dialog content for the basic dialog layouts.
 * Every handler in these samples is an empty lambda.
 */
package com.telsavik.airtable.activity.homescreen.dialog.ui.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.dialog.HomescreenDialogContent
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource

internal class SimpleDialogContentProvider : PreviewParameterProvider<HomescreenDialogContent> {
  /**
   * The two samples cover both ends of the layout. The first sets only a message and a confirm
   * button, with no dismiss text and no secondary action. The second leaves message null and fills
   * in three messages, the cancel dismiss text and a secondary action.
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
      secondaryAction = null,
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
      optionalDismissButtonText = AndroidStringResource(R.string.dialog_cancel),
      onDismiss = { },
      secondaryAction = HomescreenDialogContent.Button(
        text = AndroidStringResource(R.string.dialog_done),
        onClick = { },
      ),
    ),
  )
}
