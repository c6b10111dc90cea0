/*
 * Holds one composable lambda that lays out an AttachmentPreviewCard for each entry of a fixed
 * file-type list in a three-column grid with medium spacing both ways. Every card gets the same
 * long file name, index and hover state. Each card's slot lambda draws an AttachmentPlaceholder
 * for that card's own file type, using the alignment and bottom padding the card passes in.
 */
package com.telsavik.airtable.common.ui.compose.component.attachments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import io.sentry.compose.SentryModifier.sentryTag

internal object `ComposableSingletons$AttachmentPreviewCardKt` {
  @Suppress("ktlint:standard:function-naming")
  internal val `lambda$_1619591545`: @Composable () -> Unit = @Composable {
    // The null entry shows the placeholder with no file type as well; six entries fill exactly two
    // rows of three.
    val fileTypes = listOf<String?>("image", "audio", "video", "application", "text", null)

    LazyVerticalGrid(
      columns = GridCells.Fixed(3),
      verticalArrangement = Arrangement.spacedBy(Spacing.medium),
      horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
    ) {
      items(fileTypes.size) { index ->
        val fileType = fileTypes[index]
        // The trailing lambda receives alignment and bottom padding from the card. The Sentry tag
        // comes first, and then() appends align and padding in that order.
        AttachmentPreviewCard(
          fileName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas efficitur faucibus venenatis. Proin malesuada magna in sem sagittis facilisis. Fusce ex nisi, blandit vitae libero ut, condimentum mollis orci!",
          index = 1,
          isHovering = true,
          onCloseClick = { },
        ) { alignment, bottomPadding ->
          AttachmentPlaceholder(
            fileType = fileType,
            maxHeight = null,
            modifier = Modifier
              .sentryTag("<anonymous>")
              .then(Modifier.align(alignment).padding(bottom = bottomPadding)),
          )
        }
      }
    }
  }
}
