/*
 * Holds content blocks for a box in the attachments gallery cover. The first block shows an image
 * placeholder at extra-large icon size. It is tinted with the theme's quietest color and described
 * by the no-attachments string. The second block draws nothing.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.attachments.ImageAttachmentPlaceholder
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

object `ComposableSingletons$MultipleAttachmentsGalleryCoverViewKt` {
  internal val lambda_1: @Composable BoxScope.() -> Unit = {
    ImageAttachmentPlaceholder(
      contentDescription = stringResource(R.string.no_attachments_text),
      colorFilter = ColorFilter.tint(AirtableTheme.colors.quietest),
      modifier = Modifier
        .align(Alignment.Center)
        .size(IconSizes.xlarge),
    )
  }

  internal val lambda_2: @Composable BoxScope.() -> Unit = {
  }
}
