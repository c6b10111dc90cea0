package com.telsavik.airtable.activity.homescreen.dialog.ui.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.dialog.HomescreenDialogContent
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource

/**
 * Preview samples for the simpler dialog layouts, mostly without a third button.
 */
internal class SimpleDialogContentProvider : PreviewParameterProvider<HomescreenDialogContent> {
  /**
   * The first sample has only the first button, with no second text and no third button; the
   * second fills all three to show the widest layout.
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
      button3 = null,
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
      button2Text = AndroidStringResource(R.string.dialog_cancel),
      onButton2Clicked = { },
      button3 = HomescreenDialogContent.Button(
        text = AndroidStringResource(R.string.dialog_done),
        onClick = { },
      ),
    ),
  )
}
