/*
 * Lays out a clickable square card with an inset box clipped to the attachment card shape. The box
 * draws the caller's content, then a one-line label across the bottom. The label reports its
 * laid-out height into remembered state. That height is converted to Dp and handed back to the
 * content on the next composition, so the content can leave room for the label.
 */
package com.telsavik.airtable.common.ui.compose.component.attachments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
fun AttachmentPreviewCardContainer(
  label: String,
  modifier: Modifier,
  enabled: Boolean,
  onClick: () -> Unit,
  content: @Composable BoxScope.(Dp) -> Unit,
) {
  // aspectRatio(1f) keeps the card square inside whatever size the caller's modifier gives.
  Card(
    modifier = modifier.aspectRatio(1f).fillMaxSize(),
    shape = AttachmentPreviewDefaults.attachmentCardShape,
    colors = CardDefaults.cardColors(containerColor = AirtableTheme.colors.background.subtler, contentColor = AirtableTheme.colors.foreground.subtle),
    elevation = CardDefaults.elevatedCardElevation(),
    onClick = onClick,
    enabled = enabled,
  ) {
    // Padding is applied before clip, so the inset region is clipped to the card shape, and both
    // the content and the label are cut to it.
    Box(
      Modifier.fillMaxSize().padding(Spacing.xxsmall).clip(AttachmentPreviewDefaults.attachmentCardShape),
    ) {
      // Measured label height in px, handed to the content so it can leave room for the label.
      var labelHeight by remember { mutableIntStateOf(0) }
      // On the first composition labelHeight is 0, so the content gets 0.dp. Once the label lays
      // out, the state write recomposes with the real height; for example, 48 px at density 2
      // gives 24.dp.
      val labelHeightDp = with(LocalDensity.current) { labelHeight.toDp() }
      // The content is drawn before the label, so the label's translucent background sits on top
      // of it.
      content(labelHeightDp)
      // softWrap off with maxLines 1 keeps long filenames to one ellipsized line, so the reported
      // height stays one line tall.
      Text(
        text = label,
        modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(AirtableTheme.colors.background.default.copy(alpha = 0.9f)).padding(Spacing.xxsmall),
        color = LocalContentColor.current,
        style = AirtableTheme.typography.text.smallNormal,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        onTextLayout = { labelHeight = it.size.height },
      )
    }
  }
}
