package com.telsavik.airtable.common.ui.compose.component.attachments

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * A basic attachment preview card which displays an image and a progress bar for a pending upload.
 *
 * @param percentUploaded The percentage of the upload that has been completed, from 0 to 1
 *
 */
@Composable
fun PendingUploadAttachmentPreviewCard(
  label: String,
  percentUploaded: Float,
  modifier: Modifier = Modifier,
  imageContent: @Composable BoxScope.(alignment: Alignment, size: Dp) -> Unit,
) {
  // The card is disabled and clicks do nothing, so only the image and progress bar
  // show. The bar is aligned to the top edge over the image, and the image is centred.
  // percentUploaded is passed through a lambda, so progress changes are read when the bar draws.
  AttachmentPreviewCardContainer(
    label = label,
    modifier = modifier,
    enabled = false,
    onClick = {},
    content = { size ->
      imageContent(Alignment.Center, size)
      LinearProgressIndicator(
        progress = { percentUploaded },
        modifier = Modifier
          .fillMaxWidth()
          .align(Alignment.TopCenter),
        color = AirtableTheme.colors.blueExtended.normal,
        trackColor = AirtableTheme.colors.blueExtended.light2
      )
    }
  )
}

@Preview
@Composable
private fun PreviewPendingUploadAttachmentPreviewCard(
) {
  AirtableTheme {
    // The image content is empty, so this preview shows only the label and a bar a quarter full.
    PendingUploadAttachmentPreviewCard(
      label = "Opus Image",
      percentUploaded = 0.25f,
      imageContent = { alignment, size -> }
    )
  }
}
