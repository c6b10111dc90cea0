/*
 * Defines a composable that shows fixed, non-localized text.
 */
package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Declared on ColumnScope, so it needs a column's receiver to be called.
 */
@Composable
private fun ColumnScope.ContentColumnText() {
    Text("Content")
}
