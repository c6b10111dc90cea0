/*
 * Renders one full-width, fixed-height clickable row for a bottom sheet: a tinted icon followed by
 * a single-line label. Both share one color chosen from the error flag. A private preview draws
 * the row inside the app theme once for each label/drawable pair from the preview parameter
 * provider.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * A fixed row height keeps every item the same size whatever the label length, because long text
 * is cut off instead of wrapping.
 */
private val listItemHeight = 48.dp

/**
 * A list item to be used in a bottom sheet.
 * @param iconPainter The icon to be rendered at the start of the item.
 * @param text The text to render
 * @param onClick A callback to be invoked when the list item is clicked.
 */
@Composable
public fun BottomSheetListItem(
  iconPainter: Painter,
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  isError: Boolean = false,
) {
  // The icon tint and the text both use this value, so isError switches both to the theme's error
  // color together.
  val color = if (isError) {
    MaterialTheme.colorScheme.error
  } else {
    AirtableTheme.colors.foreground.default
  }

  // The caller's modifier is applied first, and clickable comes before padding, so the touch area
  // and ripple cover the whole 48dp row including its horizontal padding.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .height(listItemHeight)
      .clickable(onClick = onClick)
      .padding(horizontal = Spacing.large),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
  ) {
    // With a null content description the icon is treated as decorative, and the label is the
    // item's only text.
    Icon(
      painter = iconPainter,
      contentDescription = null,
      tint = color,
      modifier = Modifier.size(IconSizes.normal),
    )
    // Setting maxLines to 1, turning softWrap off and using Ellipsis overflow keeps long labels on
    // one line, ending with an ellipsis.
    Text(
      text = text,
      maxLines = 1,
      style = AirtableTheme.typography.text.defaultNormal,
      overflow = TextOverflow.Ellipsis,
      softWrap = false,
      color = color,
    )
  }
}

@Preview
@Composable
private fun BottomSheetListItemPreview(
  @PreviewParameter(BottomSheetPreviewParameterProvider::class) previewParam: Pair<String, Int>,
) {
  AirtableTheme {
    BottomSheetListItem(
      iconPainter = painterResource(previewParam.second),
      text = previewParam.first,
      onClick = { /* no-op */ },
    )
  }
}
