/*
 * Shows a bottom sheet whose only content is a title read from string resources, inside
 * DetailBottomSheetContainer with the caller's modifier; its content block is empty.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer

@Composable
fun ConfigurationChangedBottomSheet(onDismiss: () -> Unit, modifier: Modifier = Modifier) {
  DetailBottomSheetContainer(
    titleText = stringResource(id = R.string.record_detail_unable_to_display_bottom_sheet_message_title),
    modifier = modifier
  ) {
  }
}

/**
 * Design-time preview that passes a no-op dismiss callback and stretches the sheet to full width.
 */
@Preview(name = "ConfigurationChangedBottomSheet")
@Composable
private fun PreviewConfigurationChangedBottomSheet() {
  ConfigurationChangedBottomSheet(
    onDismiss = {},
    modifier = Modifier
      .fillMaxWidth()
  )
}
