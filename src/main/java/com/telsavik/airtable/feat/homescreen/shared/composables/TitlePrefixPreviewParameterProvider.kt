/*
 * Supplies title prefixes for previews: a short one, a long one, and null for the case with no
 * prefix.
 */
package com.telsavik.airtable.feat.homescreen.shared.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class TitlePrefixPreviewParameterProvider : PreviewParameterProvider<String?> {

  override val values: Sequence<String?> = sequenceOf(
    "App",
    "Very long parent app name",
    null,
  )
}
