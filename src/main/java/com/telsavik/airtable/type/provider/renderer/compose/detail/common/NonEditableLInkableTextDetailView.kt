package com.telsavik.airtable.type.provider.renderer.compose.detail.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.SelectableLinkifyText
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererStringConvertRawValueCallbacks

/**
 * A NonEditableLinkableTextDetailView offers a non-editable detail view component for string based
 * renderers.
 *
 * @param selectable if true, the text will be made selectable in the UI.
 * @param latestCellValue The latest cellValue.
 * @param fieldEditLevel the [FieldEditLevel] for this field.
 * @param modifier A [Modifier] on this component.
 */
@Composable
fun NonEditableLinkableTextDetailView(
    selectable: Boolean,
    latestCellValue: CellValueWithUpdateSource,
    fieldEditLevel: FieldEditLevel,
    callbacks: RendererStringConvertRawValueCallbacks,
    modifier: Modifier = Modifier,
) {
    // The string conversion reruns only when the cell value or the callbacks instance changes; a
    // new callbacks object on each recomposition would force a conversion every time.
    val text = remember(latestCellValue, callbacks) {
        callbacks.convertCellValueToString(latestCellValue)
    }
    // The edit level is passed on even though this view never edits, so the text can be styled to
    // match the field's level.
    SelectableLinkifyText(
        text = text,
        fieldEditLevel = fieldEditLevel,
        modifier = modifier,
        selectable = selectable,
    )
}
