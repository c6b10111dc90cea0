package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.telsavik.airtable.common.ui.compose.columns.text.SingleLineTextDetailViewByDisplayType
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.keyboardOptionsDefaultWithImeActionNext
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.util.showOpenUrlErrorDialog

@Composable
fun ColumnSingleLineTextInputField(
    column: Column,
    enabled: Boolean,
    level: FieldEditLevel,
    source: CellValueWithUpdateSource,
    callbacks: RendererStringValueConversionCallbacks,
    modifier: Modifier = Modifier
) {
    // Both values live in remember, so they last across recompositions and the first-load state is
    // not lost when source changes.
    var hasSetInitValue by remember { mutableStateOf(false) }
    var textFieldString by remember { mutableStateOf("") }
    // Re-runs whenever the source changes; shouldSetCellValue decides from hasSetInitValue whether
    // this new source may overwrite the local text, so it alone controls when remote updates
    // replace what the user is typing.
    LaunchedEffect(source) {
        if (source.shouldSetCellValue(hasSetInitValue)) {
            textFieldString = callbacks.convertCellValueToString(source)
            // Only after this flag flips does onValueChange accept edits, so it must be set after
            // the text is filled in.
            hasSetInitValue = true
        }
    }
    val context = LocalContext.current

    SingleLineTextDetailViewByDisplayType(
        stringValue = textFieldString,
        onValueChange = remember(level, callbacks) {
            { newValue ->
                // Edits are ignored until the initial value has been loaded by the [LaunchedEffect] above,
                // so an early recomposition cannot save an empty value over the existing cell.
                if (level.isEditable && hasSetInitValue) {
                    // The local text is updated before the cell is saved, so the field shows the
                    // edit immediately rather than waiting for a new source.
                    textFieldString = newValue
                    callbacks.onCellValueSet(newValue)
                }
            }
        },
        enabled = enabled,
        fieldEditLevel = level,
        displayType = column.displayType,
        keyboardOptions = keyboardOptionsDefaultWithImeActionNext,
        onOpenUrlError = remember(context) {
            {
                context.showOpenUrlErrorDialog()
            }
        },
        modifier = modifier,
    )
}
