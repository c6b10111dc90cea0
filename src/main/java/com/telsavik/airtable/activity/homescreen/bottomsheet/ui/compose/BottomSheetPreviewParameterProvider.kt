/*
 * Supplies the bottom sheet item preview with three label and drawable pairs. The third label is
 * long enough to show the single-line ellipsis truncation in the preview.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.ui.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.R
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal data object BottomSheetPreviewParameterProvider : PreviewParameterProvider<Pair<String, Int>> {
  override val values: Sequence<Pair<String, Int>> = sequenceOf(
    "Add" to R.drawable.ic_plus,
    "Workspace name" to R.drawable.ic_group,
    "Super long workspace name that will be truncated eventually" to R.drawable.ic_group,
  )
}
