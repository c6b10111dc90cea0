/*
 * Shows a number column's cell value as a single-line text field in record detail and bottom-sheet
 * editors, and as read-only text in cards and grids. The renderer class picks the surface and
 * enabled state, and NumberColumnDetailView does the editing. That view keeps its own text state,
 * copies incoming cell values into it through callbacks, validates each edit with the injected
 * validator, and sends a value back only when the field is editable, the text is valid and a first
 * cell value has been loaded.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import com.telsavik.airtable.common.ui.compose.columns.text.SimpleSingleLineEditTextDetailView
import com.telsavik.airtable.common.ui.compose.columns.validation.FormattedTextValidator
import com.telsavik.airtable.common.ui.compose.columns.validation.TextValidationResult
import com.telsavik.airtable.common.ui.compose.columns.validation.keyboardType
import com.telsavik.airtable.common.ui.compose.columns.validation.typedFormat
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.keyboardOptionsDefaultWithImeActionNext
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell.AdvancedAiFieldsGatedView
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.NonEditableLinkableTextCardElementView
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.NonEditableTextGridElementView
import io.sentry.compose.SentryModifier.sentryTag
import provider.base.CellEditorBottomSheetArguments
import provider.base.DetailRendererConfiguration

/**
 * asyncCellMetaData is a plain constructor parameter, not a property; only the bottom-sheet editor
 * object captures it. validator and callbacks are shared by every surface this renderer draws.
 */
class NumberEditTextComposableDetailViewRenderer(
    private val validator: FormattedTextValidator,
    private val detailRendererConfig: DetailRendererConfiguration,
    private val callbacks: RendererStringValueConversionCallbacks,
    asyncCellMetaData: AsyncCellMetaData?,
) : ComposableDetailViewRenderer() {
    /**
     * The bottom sheet shows the same number field under the column name, wrapped in
     * AdvancedAiFieldsGatedView, which gets the async metadata, the row, column, table and
     * application ids, and an enabled flag taken from detailRendererConfig.isAsync.
     */
    override val bottomSheetEditor = object : BottomSheetEditor {
        @Composable
        override fun BottomSheetEditorView(
            columnConfiguration: DetailColumnDisplayConfiguration,
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
            modifier: Modifier,
            args: CellEditorBottomSheetArguments,
        ) {
            DetailBottomSheetContainer(
                titleText = columnConfiguration.columnName,
                modifier = modifier,
            ) {
                AdvancedAiFieldsGatedView(
                    data = asyncCellMetaData,
                    applicationId = detailRendererConfig.applicationId,
                    rowId = detailRendererConfig.rowId,
                    columnId = detailRendererConfig.columnId,
                    tableId = detailRendererConfig.tableId,
                    enabled = detailRendererConfig.isAsync,
                    fieldEditLevel = columnConfiguration.fieldEditLevel,
                ) {
                    // isEnabled is hard-coded to false here, so in this editor the flag does not
                    // depend on whether the column is primary, unlike DetailView.
                    NumberColumnDetailView(
                        column = columnConfiguration.column,
                        isEnabled = false,
                        fieldEditLevel = columnConfiguration.fieldEditLevel,
                        latestCellValue = cellValueWithUpdateSource,
                        validator = validator,
                        callbacks = callbacks,
                        textStyle = InputFieldDefaults.getDefaultTextStyle(
                            columnConfiguration.isPrimaryColumn,
                        ),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }

    /**
     * Card and grid cells never edit; both hand the cell value and the string-conversion callbacks
     * to shared non-editable text views and ignore options.
     */
    override val cardElementRenderer = object : CardElementRenderer {
        @Composable
        override fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier,
        ) {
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
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier,
        ) {
            NonEditableTextGridElementView(
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                callbacks = callbacks,
                displayContext = displayContext,
                modifier = modifier,
            )
        }
    }

    @Composable
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier,
    ) {
        WithColumnFieldHeader(
            columnConfiguration = columnConfiguration,
            modifier = modifier,
        ) {
            // In the record detail the field is enabled only for the primary column, and the
            // primary flag also picks the text style.
            NumberColumnDetailView(
                column = columnConfiguration.column,
                isEnabled = columnConfiguration.isPrimaryColumn,
                fieldEditLevel = columnConfiguration.fieldEditLevel,
                latestCellValue = cellValueWithUpdateSource,
                validator = validator,
                callbacks = callbacks,
                textStyle = InputFieldDefaults.getDefaultTextStyle(columnConfiguration.isPrimaryColumn),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
fun NumberColumnDetailView(
	column: Column,
	isEnabled: Boolean,
	fieldEditLevel: FieldEditLevel,
	latestCellValue: CellValueWithUpdateSource?,
	validator: FormattedTextValidator,
	callbacks: RendererStringValueConversionCallbacks,
	textStyle: TextStyle,
	modifier: Modifier = Modifier,
) {
	// Blocks outgoing updates until the effect below has written a real cell value into the field,
	// so the startup empty text or early typing is never sent.
	var hasInitialized by remember { mutableStateOf(false) }
	// Starts empty and is filled by the effect; the state persists across recompositions and is
	// not reset when latestCellValue changes.
	var textFieldValue by remember { mutableStateOf(TextFieldValue(text = "")) }

	// Track focus state
	val interactionSource = remember { MutableInteractionSource() }
	// Focus comes from the interaction source passed to the text field, so it must be the same
	// instance given to SimpleSingleLineEditTextDetailView below.
	val isFocused by interactionSource.collectIsFocusedAsState()

	// Keyed on isFocused, so each focus gain or loss rebuilds this state by validating the current
	// text; between focus changes only onValueChange updates it.
	var validationResult by remember(isFocused) { mutableStateOf(validator.validate(textFieldValue.text)) }

	// Restarts whenever a new cell value object arrives or focus changes, so losing focus alone is
	// enough to re-sync the text with the stored value.
	LaunchedEffect(latestCellValue, isFocused) {
		if (latestCellValue == null) return@LaunchedEffect
		// While unfocused, every incoming value overwrites the field. While focused, it does so
		// only when shouldSetCellValue(hasInitialized) returns true, so a value arriving
		// mid-typing can leave the user's text in place.
		if (latestCellValue.shouldSetCellValue(hasInitialized) || !isFocused) {
			val renderedValue = callbacks.convertCellValueToString(latestCellValue)
			// copy replaces only the text and keeps the current selection and composition of the
			// TextFieldValue.
			textFieldValue = textFieldValue.copy(
				text = renderedValue,
			)
			// Set after the first write, which is what lets later valid edits be dispatched.
			hasInitialized = true
		}
	}

	// Every edit is stored and validated even when it is not sent, so invalid text stays visible.
	// The keyboard type comes from the column's typed format in its type options.
	SimpleSingleLineEditTextDetailView(
		enabled = isEnabled,
		textFieldValue = textFieldValue,
		onValueChange = { value ->
			textFieldValue = value
			validationResult = validator.validate(textFieldValue.text)

			// Only dispatch updates if validation passes
			val result = validationResult
			if (fieldEditLevel.isEditable && result is TextValidationResult.Valid) {
				// Only dispatch actions on value changes if the cell value has been initialized already
				if (hasInitialized) {
					// Sends the validator's serverValue, not the raw field text, so the stored
					// value is whatever the validator produced from the input.
					callbacks.onCellValueSet(result.serverValue)
				}
			}
		},
		fieldEditLevel = fieldEditLevel,
		keyboardOptions = keyboardOptionsDefaultWithImeActionNext
			.copy(keyboardType = column.typeOptions?.typedFormat.keyboardType),
		modifier = Modifier.sentryTag("NumberColumnDetailView").then(modifier),
		style = textStyle,
		interactionSource = interactionSource,
	)
}
