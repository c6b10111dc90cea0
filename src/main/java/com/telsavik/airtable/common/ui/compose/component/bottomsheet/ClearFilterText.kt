/*
 * Defines a composable that shows the localized clear-filter label from string resources.
 */
package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.common.ui.compose.R

/**
 * As a RowScope extension, it can only be called where a RowScope receiver is available, such as
 * inside a Row's content.
 */
@Composable
private fun RowScope.ClearFilterText() {
    Text(stringResource(R.string.preset_filter_clear))
}
