/*
 * Supplies non-null titles for previews, one short and one long.
 */
package com.telsavik.airtable.feat.homescreen.shared.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class TitlePreviewParameterProvider : PreviewParameterProvider<String> {

  override val values: Sequence<String> = sequenceOf(
    "Interface",
    "Very long interface name",
  )
}
