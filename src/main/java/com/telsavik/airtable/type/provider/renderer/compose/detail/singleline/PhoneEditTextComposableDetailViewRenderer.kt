/*
 * Renders a phone-number column in three places: the record detail screen, a bottom-sheet editor
 * and read-only card, grid and unabbreviated cells. The detail view and the bottom sheet both use
 * a private input composable. It keeps the edited text in remembered state, fills it from the cell
 * source through the injected callbacks and sends each later edit back through
 * callbacks.onCellValueSet. The card and grid views only format the value through shared
 * non-editable helpers, using the same callbacks.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.columns.text.PhoneDetailView
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.NonEditableLinkableTextCardElementView
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.NonEditableTextGridElementView
import io.sentry.compose.SentryModifier.sentryTag
import provider.base.CellEditorBottomSheetArguments
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer.CardElementRenderer.DisplayContext

/**
 * The callbacks are shared by every view below. They handle both the conversion from cell value to
 * display string and the write-back of edited text.
 */
class PhoneEditTextComposableDetailViewRenderer(
    private val callbacks: RendererStringValueConversionCallbacks
) : ComposableDetailViewRenderer() {
    @Composable
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier,
    ) {
        // The header wrapper gets the caller's modifier. The input field inside always fills the
        // available width.
        WithColumnFieldHeader(
            columnConfiguration = columnConfiguration,
            modifier = modifier,
        ) {
            // Here, enabled follows isPrimaryColumn, while saving depends only on
            // level.isEditable. So a disabled field can still write back the loaded value if its
            // level is editable.
            ColumnPhoneInputField(
                editable = columnConfiguration.isPrimaryColumn,
                level = columnConfiguration.fieldEditLevel,
                source = cellValueWithUpdateSource,
                callbacks = callbacks,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    override val bottomSheetEditor: BottomSheetEditor = object : BottomSheetEditor {
        @Composable
        override fun BottomSheetEditorView(
            columnConfiguration: DetailColumnDisplayConfiguration,
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
            modifier: Modifier,
            args: CellEditorBottomSheetArguments
        ) {
            DetailBottomSheetContainer(
                titleText = columnConfiguration.columnName,
                modifier = modifier,
            ) {
                // Setting setInitialValue to true makes the first non-null source always fill the
                // text, even when shouldSetCellValue would refuse it. The field is passed enabled
                // = false here.
                ColumnPhoneInputField(
                    editable = false,
                    level = columnConfiguration.fieldEditLevel,
                    source = cellValueWithUpdateSource,
                    callbacks = callbacks,
                    modifier = Modifier.fillMaxWidth(),
                    setInitialValue = true,
                )
            }
        }
    }

    override val cardElementRenderer: CardElementRenderer = object : CardElementRenderer {
        @Composable
        override fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: DisplayContext,
            modifier: Modifier
        ) {
            // Card cells use the linkable variant, while grid and unabbreviated cells use the
            // plain text variant.
            NonEditableLinkableTextCardElementView(
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                callbacks = callbacks,
                displayContext = displayContext,
                modifier = modifier,
            )
        }

        @Composable
        override fun GridElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: DisplayContext,
            modifier: Modifier
        ) {
            NonEditableTextGridElementView(
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                callbacks = callbacks,
                displayContext = displayContext,
                modifier = modifier,
            )
        }

        @Composable
        override fun UnabbreviatedView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: DisplayContext,
            modifier: Modifier
        ) {
            // This is the same as the grid view except that maxLines is unbounded, so long values
            // are shown in full instead of being cut off.
            NonEditableTextGridElementView(
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                callbacks = callbacks,
                displayContext = displayContext,
                modifier = modifier,
                maxLines = Int.MAX_VALUE,
            )
        }
    }
}

@Composable
private fun ColumnPhoneInputField(
    editable: Boolean,
    level: FieldEditLevel,
    source: CellValueWithUpdateSource?,
    callbacks: RendererStringValueConversionCallbacks,
    modifier: Modifier = Modifier,
    setInitialValue: Boolean = false,
) {
    // This flag records whether real cell text has been loaded. It gates the write-back effect,
    // and it resets only when this composable leaves composition, because it is held with
    // remember.
    var hasSetInitialValue by remember {
        mutableStateOf(false)
    }

    var textString by remember {
        mutableStateOf("")
    }

    // Re-runs whenever the source changes; a null source leaves the current text untouched.
    // setInitialValue forces the first load to overwrite the text.
    LaunchedEffect(source) {
        source ?: return@LaunchedEffect
        // On the first run hasSetInitialValue is false. With setInitialValue true, the second
        // clause passes no matter what shouldSetCellValue returns. After that, only
        // shouldSetCellValue decides whether a new source overwrites text the user may have typed.
        if (source.shouldSetCellValue(hasSetInitialValue) || (setInitialValue && !hasSetInitialValue)) {
            textString = callbacks.convertCellValueToString(source)
            hasSetInitialValue = true
        }
    }

    // This is keyed on textString, so it also runs after the load sets textString. By then
    // hasSetInitialValue is true, so the loaded value itself is sent to onCellValueSet once when
    // the level is editable. The very first run sees an empty string with the flag still false, so
    // it sends nothing.
    LaunchedEffect(textString) {
        // Only push edits back once the initial cell value has been loaded.
        if (level.isEditable && hasSetInitialValue) {
            callbacks.onCellValueSet(textString)
        }
    }

    // Each keystroke replaces textString, which restarts the effect above and hands the new string
    // to onCellValueSet.
    PhoneDetailView(
        enabled = editable,
        fieldEditLevel = level,
        stringValue = textString,
        onValueChange = { value ->
            textString = value
        },
        modifier = Modifier.sentryTag("ColumnPhoneInputField").then(modifier),
    )
}
