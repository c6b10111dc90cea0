/*
 * Adds a lazy-list item that loads a page's metadata image from a URL and shows it with the given
 * content scale.
 */
package com.telsavik.airtable.interfaces.layout.elements.verticalstack.overview

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.telsavik.airtable.R

fun LazyListScope.pageMetaDataImageView(
  imageUrl: String?,
  contentScale: ContentScale = ContentScale.None,
  modifier: Modifier = Modifier,
) {
  // A null URL adds no item, so the list gets no empty slot for the image.
  if (imageUrl != null) {
    item {
      SubcomposeAsyncImage(
        model = imageUrl,
        contentDescription = stringResource(R.string.content_description_cover_image),
        modifier = modifier,
      ) {
        // Only a successful load draws the image; while loading or after an error, the item draws
        // nothing.
        if (painter.state is AsyncImagePainter.State.Success) {
          SubcomposeAsyncImageContent(
            contentDescription = stringResource(R.string.content_description_cover_image),
            contentScale = contentScale,
          )
        }
      }
    }
  }
}
