/*
 * Renders one cell of a column whose value is a JSON-encoded AsyncText in three places: a
 * read-only card element, an inline detail view under the column header, and a bottom-sheet
 * editor. The detail view and the bottom sheet take the same path: build text callbacks from the
 * column and the renderer configuration, decode the raw cell JSON into AsyncText, then host an
 * AsyncTextDetailView inside an AsyncCellContainer that is keyed by the ids in
 * detailRendererConfig. Card elements skip decoding and go through string conversion callbacks.
 * Every edit is reported outward through callbacks; nothing is stored on the renderer.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynctext

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.metrics.core.EventData.AiFieldGenerateAttemptEventData.AiFieldGenerateAttemptOrigin
import com.telsavik.airtable.model.lib.api.AsyncText
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell.AsyncCellContainer
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell.toAsyncCellMetaData
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.NonEditableLinkableTextCardElementView
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererStringConvertRawValueCallbacks
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererStringSetValueCallbacks
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererStringValueConversionCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.asynctext.createAsyncTextDetailViewCallbacks
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.interfaces.ApiPagesContext

import io.sentry.compose.SentryModifier.sentryTag

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement

import provider.base.CellEditorBottomSheetArguments
import provider.base.DetailRendererConfiguration

/**
 * asyncTextCallbacks serves only the card path, converting between strings and JSON. The
 * converter, currentUserId and json are handed to createAsyncTextDetailViewCallbacks on the detail
 * and bottom-sheet paths, and json also decodes the cell value.
 */
public class AsyncTextComposableDetailViewRenderer(
    private val asyncTextCallbacks: AsyncTextComposableDetailViewRendererCallbacks,
    private val detailRendererConfig: DetailRendererConfiguration,
    private val convertJavaRepresentationToJsonElement: (Any?) -> JsonElement,
    private val currentUserId: String,
    private val json: Json,
): ComposableDetailViewRenderer() {

    /**
     * Bottom-sheet editor: the sheet is titled with the column name, or an empty string when the
     * name is null, and wraps the same async cell content that DetailView shows.
     */
    override val bottomSheetEditor: BottomSheetEditor = object : BottomSheetEditor {
        @Composable
        override fun BottomSheetEditorView(
            columnConfiguration: DetailColumnDisplayConfiguration,
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
            modifier: Modifier,
            args: CellEditorBottomSheetArguments,
        ) {
            // Built on every composition from the current column, so edits target whatever column
            // this configuration holds at that moment.
            val callbacks = createAsyncTextDetailViewCallbacks(
                convertJavaRepresentationToJsonElement,
                columnConfiguration.column,
                detailRendererConfig.callback,
                currentUserId,
                json,
            )

            // A value that cannot be decoded is treated as empty.
            val currentValue = cellValueWithUpdateSource.value?.takeIf { it !is JsonNull }?.let {
                // kotlinx SerializationException extends IllegalArgumentException, so this catch
                // also covers malformed or mismatched JSON. Both a missing value and JsonNull
                // reach the same null result without attempting a decode.
                try {
                    json.decodeFromJsonElement<AsyncText>(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            // The caller's modifier gets extra bottom padding of Spacing.xxlarge and is chained
            // after the Sentry tag, so both apply to the sheet container.
            DetailBottomSheetContainer(
                titleText = columnConfiguration.column.name.orEmpty(),
                modifier = Modifier.sentryTag("BottomSheetEditorView")
                    .then(modifier.padding(bottom = Spacing.xxlarge)),
            ) {
                // Row, table, column and application ids come from detailRendererConfig, not from
                // columnConfiguration. asyncCellMetaData is null whenever the value is empty or
                // failed to decode.
                AsyncCellContainer(
                    applicationId = detailRendererConfig.applicationId,
                    columnId = detailRendererConfig.columnId,
                    rowId = detailRendererConfig.rowId,
                    tableId = detailRendererConfig.tableId,
                    asyncCellMetaData = currentValue?.toAsyncCellMetaData(),
                    modifier = Modifier.sentryTag("BottomSheetEditorView"),
                    context = ApiPagesContext(
                        pageId = InterfacePageContext.pageId,
                        pageBundleId = InterfacePageContext.pageBundleId,
                    ),
                    origin = AiFieldGenerateAttemptOrigin.GRID_BOTTOM_SHEET,
                    fieldEditLevel = columnConfiguration.fieldEditLevel,
                ) {
                    // Only the text part of the decoded AsyncText is shown; a null value reaches
                    // the view as null text.
                    AsyncTextDetailView(
                        value = currentValue?.value,
                        onValueChanged = remember(callbacks, currentValue) {
                            {
                                // currentValue is passed along with the new text so the setter can
                                // build on the existing AsyncText instead of starting from
                                // scratch.
                                callbacks.setTextValue(
                                    text = it,
                                    currentValue,
                                )
                            }
                        },
                        isEditable = columnConfiguration.fieldEditLevel.isEditable,
                    )
                }
            }
        }
    }

    /**
     * Both card views share BaseCardElementView and differ only in the line limit and the Sentry
     * tag.
     */
    override val cardElementRenderer: CardElementRenderer = object : CardElementRenderer {
        @Composable
        override fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier,
        ) {
            // Abbreviated form: the text is cut to one line.
            BaseCardElementView(
                source = cellValueWithUpdateSource,
                context = displayContext,
                maxLines = 1,
                modifier = Modifier.sentryTag("CardElementView")
                    .then(modifier),
            )
        }

        @Composable
        override fun UnabbreviatedView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier,
        ) {
            // Int.MAX_VALUE removes the line limit in practice, so the whole text is shown.
            BaseCardElementView(
                source = cellValueWithUpdateSource,
                context = displayContext,
                maxLines = Int.MAX_VALUE,
                modifier = Modifier.sentryTag("UnabbreviatedView")
                    .then(modifier),
            )
        }

        @Composable
        private fun BaseCardElementView(
            source: CellValueWithUpdateSource,
            context: CardElementRenderer.DisplayContext,
            maxLines: Int,
            modifier: Modifier,
        ) {
            // Writes convert the edited string to JSON with asyncTextCallbacks and forward it
            // through detailRendererConfig.callback. Reads turn the cell JSON back into display
            // text.
            NonEditableLinkableTextCardElementView(
                cellValueWithUpdateSource = source,
                callbacks = RendererStringValueConversionCallbacks(
                    rendererStringSetValueCallbacksImpl = object : RendererStringSetValueCallbacks {
                        override fun onCellValueSet(value: String) {
                            detailRendererConfig.callback.onCellValueSet(
                                OnCellValueSetCallback.Metadata(
                                    value = asyncTextCallbacks.convertToJsonElement(value),
                                )
                            )
                        }
                    },
                    rendererStringConvertRawValueCallbacksImpl = object: RendererStringConvertRawValueCallbacks {
                        // The string is built from detailRendererConfig's column type options,
                        // appBlanket and tableIdToRowUnit. The options argument given to the card
                        // views plays no part here.
                        override fun convertCellValueToString(cellValue: CellValueWithUpdateSource): String {
                            return asyncTextCallbacks.convertJsonElementToString(
                                cellValue.value,
                                detailRendererConfig.column.typeOptions,
                                detailRendererConfig.appBlanket,
                                detailRendererConfig.tableIdToRowUnit,
                            )
                        }
                    }
                ),
                displayContext = context,
                modifier = Modifier.sentryTag("BaseCardElementView")

                    .then(modifier),
                maxLines = maxLines,
            )
        }
    }

    /**
     * Inline detail view: the same decode and container flow as the bottom sheet, but wrapped in
     * the column field header. It passes no page context and still reports the GRID_BOTTOM_SHEET
     * origin.
     */
    @Composable
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier,
    ) {
        val callbacks = createAsyncTextDetailViewCallbacks(
            convertJavaRepresentationToJsonElement,
            columnConfiguration.column,
            detailRendererConfig.callback,
            currentUserId,
            json,
        )

        // A value that cannot be decoded is treated as empty.
        val currentValue = cellValueWithUpdateSource.value?.takeIf { it !is JsonNull }?.let {
            // Any decode failure falls back to null, so the container gets no metadata and the
            // text view gets null text.
            try {
                json.decodeFromJsonElement<AsyncText>(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }


        // The header comes from columnConfiguration, and the caller's modifier is chained after
        // this view's Sentry tag.
        WithColumnFieldHeader(
            columnConfiguration = columnConfiguration,
            modifier = Modifier.sentryTag("DetailView")
                .then(modifier),
        ) {
            // Here asyncCellMetaData is null when the cell is empty or undecodable, the same as on
            // the bottom-sheet path.
            AsyncCellContainer(
                applicationId = detailRendererConfig.applicationId,
                columnId = detailRendererConfig.columnId,
                rowId = detailRendererConfig.rowId,
                tableId = detailRendererConfig.tableId,
                asyncCellMetaData = currentValue?.toAsyncCellMetaData(),
                modifier = Modifier.sentryTag("DetailView"),
                origin = AiFieldGenerateAttemptOrigin.GRID_BOTTOM_SHEET,
                fieldEditLevel = columnConfiguration.fieldEditLevel,
            ) {
                // remember is keyed on callbacks and currentValue, so the lambda is rebuilt
                // whenever either changes and always sends the latest decoded value.
                AsyncTextDetailView(
                    value = currentValue?.value,
                    onValueChanged = remember(callbacks, currentValue) {
                        {
                            // A non-null asyncText lets the setter keep the existing AsyncText
                            // fields. Null means there was no earlier value to build on.
                            callbacks.setTextValue(
                                text = it,
                                asyncText = currentValue,
                            )
                        }
                    },
                    isEditable = columnConfiguration.fieldEditLevel.isEditable,
                )
            }
        }
    }
}
