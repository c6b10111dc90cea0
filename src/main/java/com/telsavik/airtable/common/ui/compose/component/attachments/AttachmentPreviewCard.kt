/*
 * Builds a square attachment tile by passing the caller's image slot to
 * AttachmentPreviewCardContainer and adding a comment-count pill in the top-end corner. The
 * container supplies the label's measured height, so the image can keep clear of the label drawn
 * over its bottom edge.
 */
package com.telsavik.airtable.common.ui.compose.component.attachments

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

@Composable
fun AttachmentPreviewCard(
  label: String,
  commentCount: Int,
  enabled: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  imageContent: @Composable BoxScope.(alignment: Alignment, labelHeight: Dp) -> Unit,
) {
  AttachmentPreviewCardContainer(
    modifier = modifier,
    label = label,
    enabled = enabled,
    onClick = onClick,
  ) {
    // The container passes the label height in Dp as it, and the image is asked to center itself
    // within the box.
    imageContent(Alignment.Center, it)
    // Counts of zero or below draw no pill, while a count of 1, as in the preview, shows it.
    if (commentCount > 0) {
      AttachmentCommentPill(
        commentCount = commentCount,
        modifier = Modifier.align(Alignment.TopEnd),
      )
    }
  }
}

@Preview(showSystemUi = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PreviewAttachmentPreviewCard() {
  AirtableTheme {
    AttachmentPreviewCard(
      label = "This is a filename.pdf",
      modifier = Modifier.size(100.dp),
      imageContent = { align, size ->
        Text(text = "Image", modifier = Modifier.align(align))
      },
      commentCount = 1,
      enabled = true,
      onClick = {},
    )
  }
}
