/*
 * Supplies a detail-view renderer for column types without their own, which draws only the
 * unsupported-column row.
 */
package com.telsavik.airtable.core.lib.columntypes

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.telsavik.airtable.core.lib.columntypes.ui.compose.UnsupportedColumnDetailRow

internal val composableDetailViewRendererLambda: @Composable ColumnScope.() -> Unit = {
    UnsupportedColumnDetailRow()
}
