/*
 * Turns a button element's configuration into a stream of button UI states for opening a URL read
 * from a table cell. Subscribe wraps the composable's inputs into a config and passes it to
 * configSubscriber. uiState takes each config, checks the action's source, looks up the row id
 * among the given row outputs, streams the cell value, resolves it to a string and tests that
 * string against a URL pattern. A new config cancels the work for the previous one, so only the
 * latest inputs drive the state, which stays null until the first config arrives.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.utils.RegularExpressions
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonErrorMessage
import com.telsavik.airtable.lib.usecases.ResolveCellValueURLUseCase
import com.telsavik.airtable.lib.usecases.StreamInterfaceTableCellValueUseCase
import com.telsavik.airtable.lib.usecases.TableCellValueState
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * ViewModel for the [PageElement.Button] with a [ButtonPageElementAction.NavigateToRowUrl]. Streams a
 * cell value and resolves it into a URL. Produces UI state for the button based on the resolved
 * URL cell value.
 */
internal class NavigateToRowUrlButtonPageElementViewModel @Inject constructor(
    private val streamCellValue: StreamInterfaceTableCellValueUseCase,
    private val resolveCellValueToStringValue: ResolveCellValueURLUseCase,
) : ViewModel(),
    ViewModelConfigurationSubscriber<NavigateToRowUrlButtonPageElementConfig> by ViewModelConfigurationSubscriber() {

    /**
     * This subscriber's configStream drives uiState, and Subscribe below is the code here that
     * feeds it.
     */
    private val configSubscriber = ViewModelConfigurationSubscriber<NavigateToRowUrlButtonPageElementConfig>()

    /**
     * WhileSubscribed with no timeout stops the upstream when the last collector leaves and
     * restarts it for the next collector; the null initial value means no config has been
     * processed yet.
     */
    val uiState = configSubscriber.configStream
        .transformLatest { config ->
            val buttonElement = config.buttonElement
            val action = buttonElement.action
            // Any other action type yields Loading rather than Error, so the button stays in a
            // waiting state instead of showing a message.
            if (action !is ButtonPageElementAction.NavigateToRowUrl) {
                emit(NavigateToRowUrlButtonPageElementUiState.Loading(config.buttonElement))
                return@transformLatest
            }
            val source = action.source
            val rowInput = source?.rowInput

            // Both the source and its row input are required, because the row input names the
            // table and the row output to read from.
            if (source == null || rowInput == null) {
                emit(NavigateToRowUrlButtonPageElementUiState.Error(
                    buttonElement,
                    ButtonErrorMessage.NO_CONFIGURED_SOURCE,
                ))
                return@transformLatest
            }
            val sourceTableId = rowInput.tableId
            val sourceRowIdElementOutputId = rowInput.outputId
            val sourceColumnId = source.columnId

            // A source with no column has nothing to read, so it is reported as invalid input
            // rather than as a missing source.
            if (sourceColumnId == null) {
                emit(NavigateToRowUrlButtonPageElementUiState.Error(
                    buttonElement,
                    ButtonErrorMessage.INVALID_INPUT,
                ))
                return@transformLatest
            }

            emitAll(resolveCellValueAsUrlForButtonState(
                buttonElement = config.buttonElement,
                applicationId = config.applicationId,
                pageId = config.pageId,
                pageBundleId = config.pageBundleId,
                sourceTableId = sourceTableId,
                sourceRowIdElementOutputId = sourceRowIdElementOutputId,
                sourceColumnId = sourceColumnId,
                nestedRowIdInputsAndOutputs = config.rowIdOutputs,
            ))
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null,
        )

    /**
     * Called during composition with the current inputs; a changed config re-runs the uiState
     * pipeline for the new values.
     */
    @Composable
    fun Subscribe(
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        entryIdentifier: String,
        buttonElement: PageElement.Button,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
    ) {
        configSubscriber.Subscribe(
            NavigateToRowUrlButtonPageElementConfig(
                applicationId = applicationId,
                pageId = pageId,
                pageBundleId = pageBundleId,
                entryIdentifier = entryIdentifier,
                buttonElement = buttonElement,
                rowIdOutputs = rowIdOutputs,
            )
        )
    }

    private fun resolveCellValueAsUrlForButtonState(
        buttonElement: PageElement.Button,
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        sourceTableId: TableId,
        sourceRowIdElementOutputId: PageElementOutputId,
        sourceColumnId: ColumnId,
        nestedRowIdInputsAndOutputs: Map<PageElementOutputId, RowId>,
    ): Flow<NavigateToRowUrlButtonPageElementUiState> {
        // If the row output has not been produced yet, this emits a single Loading and completes;
        // a later config whose rowIdOutputs contains the id restarts the pipeline through
        // transformLatest.
        val rowId = nestedRowIdInputsAndOutputs[sourceRowIdElementOutputId]
            ?: return flowOf(NavigateToRowUrlButtonPageElementUiState.Loading(buttonElement))

        // Maps resolver states one to one: Invalid becomes Error carrying its message, Loading
        // stays Loading, and Valid becomes Ready carrying the URL to open.
        return resolveCellValueAsUrl(
            applicationId = applicationId,
            pageId = pageId,
            pageBundleId = pageBundleId,
            sourceTableId = sourceTableId,
            sourceRowId = rowId,
            sourceColumnId = sourceColumnId,
        ).map { state ->
            when (state) {
                is ResolveUrlState.Invalid -> {
                    NavigateToRowUrlButtonPageElementUiState.Error(
                        buttonElement = buttonElement,
                        errorMessage = state.errorMessage,
                    )
                }
                ResolveUrlState.Loading -> {
                    NavigateToRowUrlButtonPageElementUiState.Loading(buttonElement = buttonElement)
                }
                is ResolveUrlState.Valid -> {
                    NavigateToRowUrlButtonPageElementUiState.Ready(
                        buttonElement = buttonElement,
                        urlToOpen = state.url,
                    )
                }
            }
        }
    }

    private fun resolveCellValueAsUrl(
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        sourceTableId: TableId,
        sourceRowId: RowId,
        sourceColumnId: ColumnId,
    ): Flow<ResolveUrlState> {
        // Builds the cold cell-value flow, which only starts work once the flow returned below is
        // collected.
        val linkColumnCellValues = streamCellValue.invoke(
            applicationId = applicationId.stringValue,
            tableId = sourceTableId,
            rowId = sourceRowId,
            columnId = sourceColumnId,
            pageId = pageId.stringValue,
            pageBundleId = pageBundleId.stringValue,
        )
        return flow {
            // Cell states are handled in order, and for a loaded value every string from the
            // resolver is validated and emitted before the next cell state is taken.
            linkColumnCellValues.collect { tableCellValueState ->
                when (tableCellValueState) {
                    is TableCellValueState.Loaded -> {
                        val linkCellValue = tableCellValueState.rawValue
                        emitAll(resolveCellValueToStringValue(
                            applicationId = applicationId,
                            columnId = sourceColumnId,
                            cellValue = linkCellValue,
                        ).map(::validateUrl))
                    }
                    // Forwarding the cell stream's Loading keeps the button in its loading state
                    // while the value is fetched.
                    TableCellValueState.Loading -> emit(ResolveUrlState.Loading)
                }
            }
        }
    }

    /**
     * A string accepted by RegularExpressions.URL is passed through unchanged as the URL to open;
     * any other string becomes Invalid with INVALID_URL, which the caller turns into an Error
     * state.
     */
    private fun validateUrl(rawUrl: String): ResolveUrlState {
        if (RegularExpressions.URL.matches(rawUrl)) {
            return ResolveUrlState.Valid(rawUrl)
        } else {
            return ResolveUrlState.Invalid(ButtonErrorMessage.INVALID_URL)
        }
    }
}
