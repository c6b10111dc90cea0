package com.telsavik.airtable.activity.homescreen.dialog.ui.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.dialog.HomescreenDialogContent
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource

/**
 * Preview samples where a third button is always present, covering both a titled dialog with no
 * message lines and an untitled one with three message lines.
 */
internal class MultiButtonDialogContentProvider : PreviewParameterProvider<HomescreenDialogContent> {
  /**
   * The first sample leaves the second button text null while still passing a no-op handler, so
   * previews show the layout without a second button.
   */
  override val values: Sequence<HomescreenDialogContent> = sequenceOf(
    HomescreenDialogContent(
      title = AndroidStringResource(R.string.interface_generic_error),
      dialogMessageAsString = emptyList(),
      button1 = HomescreenDialogContent.Button(
        text = AndroidStringResource(R.string.dialog_yes),
        onClick = { },
      ),
      button2Text = null,
      onButton2Clicked = { },
      button3 = HomescreenDialogContent.Button(
        text = AndroidStringResource(R.string.dialog_done),
        onClick = { },
      ),
    ),
    HomescreenDialogContent(
      title = null,
      dialogMessageAsString = listOf(
        AndroidStringResource(R.string.interface_generic_error),
        AndroidStringResource(R.string.license_content_error),
        AndroidStringResource(R.string.download_error),
      ),
      button1 = HomescreenDialogContent.Button(
        text = AndroidStringResource(R.string.dialog_yes),
        onClick = { },
      ),
      button2Text = AndroidStringResource(R.string.move_to_different_workspace),
      onButton2Clicked = { },
      button3 = HomescreenDialogContent.Button(
        text = AndroidStringResource(R.string.dialog_done),
        onClick = { },
      ),
    ),
  )
}
