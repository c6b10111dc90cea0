/*
 * Renders one single-line text column in several places: an editable field in the record detail
 * view, a bottom-sheet editor, read-only card and grid elements, and a levels-view title. Every
 * view gets its text from callbacks.convertCellValueToString, and both editors write through
 * callbacks.onCellValueSet. The inline field keeps its own text state, seeded from the cell value
 * by an effect, while the bottom sheet reads the string straight from the cell value on each
 * composition. Edits are dropped whenever the field edit level is not editable.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.telsavik.airtable.common.ui.compose.columns.text.SingleLineTextDetailViewByDisplayType
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.keyboardOptionsDefaultWithImeActionNext
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.NonEditableLinkableTextCardElementView
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.NonEditableTextGridElementView
import com.telsavik.airtable.util.showOpenUrlErrorDialog

import io.sentry.compose.SentryModifier.sentryTag

import provider.base.CellEditorBottomSheetArguments

/**
 * One instance of callbacks does both the string conversion and the value writes for the detail,
 * bottom-sheet, card, grid and title views below.
 */
class SingleLineEditTextDetailViewRenderer(
    private val callbacks: RendererStringValueConversionCallbacks,
) : ComposableDetailViewRenderer() {
    @Composable
    @Suppress("ComposableModifierUse")
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier,
    ) {
        // The sentry tag is placed before the caller's modifier, so the caller's modifiers are
        // applied after the tag in the chain.
        WithColumnFieldHeader(
            modifier = Modifier
                .sentryTag("DetailView")
                .then(modifier),
            columnConfiguration = columnConfiguration,
        ) {
            // Both enabled and level come from the same fieldEditLevel, so the field's enabled
            // state and the edit check inside its callback always agree.
            ColumnSingleLineTextInputField(
                column = columnConfiguration.column,
                enabled = columnConfiguration.fieldEditLevel.isEditable,
                level = columnConfiguration.fieldEditLevel,
                source = cellValueWithUpdateSource,
                callbacks = callbacks,
                modifier = Modifier
                    .sentryTag("DetailView")
                    .then(Modifier.fillMaxWidth())
            )
        }
    }

    /**
     * Unlike the inline field, this editor keeps no local text, so what it shows always follows
     * the current cellValueWithUpdateSource.
     */
    override val bottomSheetEditor: BottomSheetEditor = object : BottomSheetEditor {
        @Suppress("ComposableModifierUse")
        @Composable
        override fun BottomSheetEditorView(
            columnConfiguration: DetailColumnDisplayConfiguration,
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
            modifier: Modifier,
            args: CellEditorBottomSheetArguments,
        ) {
            // A column with a null name gets an empty string as the sheet title.
            val columnName = columnConfiguration.column.name
            DetailBottomSheetContainer(
                columnName ?: "",
                modifier = Modifier
                    .sentryTag("BottomSheetEditorView")
                    .then(modifier.padding(bottom = Spacing.xxlarge))
            ) {
                val context = LocalContext.current
                // Both the sheet and this view receive the caller's modifier, and the sheet's
                // bottom padding applies only to the container.
                SingleLineTextDetailViewByDisplayType(
                    stringValue = callbacks.convertCellValueToString(cellValueWithUpdateSource),
                    enabled = columnConfiguration.fieldEditLevel.isEditable,
                    fieldEditLevel = columnConfiguration.fieldEditLevel,
                    displayType = columnConfiguration.column.displayType,
                    onValueChange = remember(columnConfiguration, this@SingleLineEditTextDetailViewRenderer) {
                        { newValue: String ->
                            // Only non-read-only fields accept the new value
                            if (columnConfiguration.fieldEditLevel.isEditable) {
                                // The value is not echoed locally, so the field changes only after
                                // the updated cell value comes back through
                                // cellValueWithUpdateSource.
                                callbacks.onCellValueSet(newValue)
                            }
                        }
                    },
                    keyboardOptions = keyboardOptionsDefaultWithImeActionNext,
                    onOpenUrlError = remember(context) { { context.showOpenUrlErrorDialog() } },
                    modifier = Modifier
                        .sentryTag("BottomSheetEditorView")
                        .then(modifier),
                )
            }
        }
    }

    /**
     * These views are display-only, and each one hands the raw cell value and callbacks to a
     * shared text view that does the conversion.
     */
    override val cardElementRenderer: CardElementRenderer = object : CardElementRenderer {
        @Suppress("ComposableModifierUse")
        @Composable
        override fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier,
        ) {
            // Render text view
            NonEditableLinkableTextCardElementView(
                cellValueWithUpdateSource,
                callbacks,
                displayContext,
                modifier = Modifier
                    .sentryTag("CardElementView")
                    .then(modifier),
            )
        }

        @Suppress("ComposableModifierUse")
        @Composable
        override fun GridElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier,
        ) {
            // Grid cells use the plain grid text view, while cards and level titles use the
            // linkable variant.
            NonEditableTextGridElementView(
                cellValueWithUpdateSource,
                callbacks,
                displayContext,
                modifier = Modifier
                    .sentryTag("GridElementView")
                    .then(modifier),
            )
        }

        // The display context is fixed to LevelsViewRowContext rather than taken from a parameter,
        // and the title uses the larger body text style.
        @Suppress("ComposableModifierUse")
        @Composable
        override fun LevelsViewTitleView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            modifier: Modifier,
        ) {
            // Render text view
            NonEditableLinkableTextCardElementView(
                cellValueWithUpdateSource,
                callbacks,
                CardElementRenderer.DisplayContext.LevelsViewRowContext,
                modifier = Modifier
                    .sentryTag("LevelsViewTitleView")
                    .then(modifier),
                style = AirtableTheme.typography.text.largeNormal,
            )
        }
    }
}

/**
 * Holds the visible text locally so typing updates the field at once, and copies the cell value
 * into it only when the source says to.
 */
@Composable
fun ColumnSingleLineTextInputField(
    column: Column,
    enabled: Boolean,
    level: FieldEditLevel,
    source: CellValueWithUpdateSource,
    callbacks: RendererStringValueConversionCallbacks,
    modifier: Modifier = Modifier
) {
    // Stays false until the effect below has copied a cell value in, and while it is false every
    // edit is rejected.
    var hasSetInitValue by remember { mutableStateOf(false) }
    var textFieldString by remember { mutableStateOf("") }
    // Keyed on source, so the effect restarts for each new CellValueWithUpdateSource. Whether the
    // incoming value overwrites the local text is decided by shouldSetCellValue, given whether an
    // initial value was already set.
    LaunchedEffect(source) {
        if (source.shouldSetCellValue(hasSetInitValue)) {
            textFieldString = callbacks.convertCellValueToString(source)
            // Set only after the text is filled, so the first accepted edit always starts from the
            // loaded value.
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
                    // The local text is updated before saving, so the field shows the typed value
                    // without waiting for a new source.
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
                // The lambda is remembered per context, so the same instance is passed to the text
                // view until the context changes.
                context.showOpenUrlErrorDialog()
            }
        },
        modifier = modifier,
    )
}
