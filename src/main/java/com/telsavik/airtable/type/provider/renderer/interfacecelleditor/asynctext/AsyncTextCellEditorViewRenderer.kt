/*
 * Renders an editor for an async text cell on an interface page. Content obtains the view model,
 * hands it the element, column config and page context, and collects its UI state. RenderUIState
 * passes that state to LoadableCellEditor, which calls RenderLoadedUiState only with loaded state.
 * RenderLoadedUiState decodes the cell's JSON value with the class's Json instance and shows it
 * inside a field header and an async cell container. User edits flow back through the state's
 * setTextValue callback.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.asynctext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.model.lib.api.AsyncText
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell.AsyncCellContainer
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell.toAsyncCellMetaData
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynctext.AsyncTextDetailView
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.http.models.interfaces.ApiPagesContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement
import provider.base.ColumnTypeConfig

/**
 * Being a data class, equality between renderers depends only on the Json instance.
 */
data class AsyncTextCellEditorViewRenderer(
    private val json: Json,
) : InterfaceCellEditorRenderer {

    @Composable
    override fun Content(element: PageElement.CellEditor, columnTypeConfig: ColumnTypeConfig, modifier: Modifier) {
        // Use the enclosing scope's view model factory when one is provided, otherwise fall back to Hilt.
        val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
        val viewModel: AsyncTextInterfaceCellEditorViewModel = if (defaultViewModelFactoryProvider != null) {
            viewModel(
                factory = HiltViewModelFactory(
                    LocalContext.current,
                    defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
                ),
                extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            hiltViewModel()
        }
        // Feeds the view model the element, column config and the page's row outputs and bundle id
        // on every composition, so the state collected below is built from the current inputs.
        viewModel.ConfigurationListener(
            element = element,
            columnTypeConfig = columnTypeConfig,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
            pageBundleId = InterfacePageContext.pageBundleId,
        )
        // By default collection pauses while the lifecycle is below STARTED, so the editor does
        // not take updates while hidden.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        RenderUIState(
            uiState = uiState,
            modifier = modifier
        )
    }

    @Composable
    private fun RenderUIState(uiState: BaseUiState<AsyncTextInterfaceCellEditorUiState>, modifier: Modifier) {
        LoadableCellEditor(state = uiState, modifier = modifier) { loadedUiState ->
            RenderLoadedUiState(loadedUiState, modifier)
        }
    }

    @Composable
    private fun RenderLoadedUiState(
        uiState: AsyncTextInterfaceCellEditorUiState,
        modifier: Modifier,
    ) {
        // Three cases yield null: no value, JSON null, or a decode failure. Because kotlinx
        // SerializationException extends IllegalArgumentException, malformed JSON is caught too.
        // For example, an object missing a required AsyncText field decodes to null, and the
        // editor then shows an empty value.
        val asyncText: AsyncText? = uiState.cellValue.value?.let { jsonElement ->
            if (jsonElement is JsonNull) return@let null
            try {
                json.decodeFromJsonElement<AsyncText>(jsonElement)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        WithCellEditorFieldHeader(
            headerText = uiState.headerText,
            isExternallySynced = uiState.isExternallySynced,
            showLockIconOnHeader = uiState.showLockIconOnHeader,
            description = uiState.description,
            appBlanket = uiState.appBlanket,
            modifier = modifier
        ) {
            // The container gets null metadata when nothing was decoded. Generate attempts started
            // here are tagged as coming from the in-cell generate button.
            AsyncCellContainer(
                context = ApiPagesContext(
                    pageId = InterfacePageContext.pageId,
                    pageBundleId = InterfacePageContext.pageBundleId,
                ),
                asyncCellMetaData = asyncText?.toAsyncCellMetaData(),
                applicationId = uiState.applicationId,
                columnId = uiState.columnId,
                fieldEditLevel = uiState.fieldEditLevel,
                origin = EventData.AiFieldGenerateAttemptEventData.AiFieldGenerateAttemptOrigin.GENERATE_BUTTON_IN_CELL,
                rowId = uiState.rowId,
                tableId = uiState.tableId,
            ) {
                // Stays null when the cell has no decodable AsyncText, so the detail view gets no
                // text.
                val textValue = asyncText?.value
                // Keying on both uiState and asyncText rebuilds the lambda when either changes.
                // Without this, an edit could pass a stale AsyncText or an outdated callbacks
                // object along with the new text.
                val setTextValue = remember(uiState, asyncText) {
                    { newText: String -> uiState.callbacks.setTextValue(newText, asyncText) }
                }
                // Edit permission comes only from the field edit level in the loaded state.
                AsyncTextDetailView(
                    value = textValue,
                    onValueChanged = setTextValue,
                    isEditable = uiState.fieldEditLevel.isEditable,
                )
            }
        }
    }
}
