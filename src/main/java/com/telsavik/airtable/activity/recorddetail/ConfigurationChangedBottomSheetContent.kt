/*
 * Adds one full-width block of text, read from a string resource and styled with the theme's large
 * normal text style, to a column the caller already owns.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * As a ColumnScope extension it can only be called where a Column receiver is in scope, and its
 * Text is laid out after whatever the caller placed before it.
 */
@Composable
internal fun ColumnScope.ConfigurationChangedBottomSheetContent() {
    // The Spacing.xxlarge bottom padding keeps following content or the sheet edge from sitting
    // directly under the text.
    Text(
        text = stringResource(R.string.record_detail_unable_to_display_bottom_sheet_message_detail),
        style = AirtableTheme.typography.text.largeNormal,
        modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Spacing.xxlarge)
    )
}
