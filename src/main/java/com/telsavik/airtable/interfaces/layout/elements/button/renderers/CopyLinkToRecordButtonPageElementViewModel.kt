/*
 * Maps the copy-link button's configuration to a UI state that Compose observes. Subscribe packs
 * its arguments into a config for configSubscriber, whose configStream is read by UiStateFlow.
 * UiStateCollector turns each config into a state, and uiState shares the latest result in
 * viewModelScope.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonErrorMessage
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import com.telsavik.airtable.navigation.deeplink.DeeplinkGenerator

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class CopyLinkToRecordButtonPageElementViewModel @Inject constructor(
    private val deeplinkGenerator: DeeplinkGenerator,
) : ViewModel() {
    private val configSubscriber = ViewModelConfigurationSubscriber<CopyLinkToRecordButtonPageElementConfig>()

    /**
     * uiState starts as null and stays null until the first config has been mapped, so the UI must
     * handle null. WhileSubscribed() with no timeout stops collecting upstream as soon as the last
     * observer leaves.
     */
    val uiState: StateFlow<CopyLinkToRecordButtonPageElementUiState?> =
        UiStateFlow(configSubscriber.configStream, this)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    @Composable
    fun Subscribe(
        applicationId: ApplicationId,
        pageId: PageId,
        entryPageId: PageId?,
        entryIdentifier: String,
        buttonElement: PageElement.Button,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
    ) {
        // Every argument goes into the config, so the deep link and the choice of state come only
        // from these values.
        configSubscriber.Subscribe(
            configuration = CopyLinkToRecordButtonPageElementConfig(
                applicationId = applicationId,
                pageId = pageId,
                entryPageId = entryPageId,
                entryIdentifier = entryIdentifier,
                buttonElement = buttonElement,
                rowIdOutputs = rowIdOutputs,
            )
        )
    }

    // Maps each configuration to the button's UI state.
    private class UiStateFlow(
        private val upstream: Flow<CopyLinkToRecordButtonPageElementConfig>,
        private val model: CopyLinkToRecordButtonPageElementViewModel
    ) : Flow<CopyLinkToRecordButtonPageElementUiState> {
        /**
         * Each collection wraps the downstream collector, so every upstream config goes through
         * UiStateCollector's mapping.
         */
        override suspend fun collect(collector: FlowCollector<CopyLinkToRecordButtonPageElementUiState>) {
            upstream.collect(UiStateCollector(collector, model))
        }
    }

    private class UiStateCollector<T>(
        private val downstream: FlowCollector<CopyLinkToRecordButtonPageElementUiState>,
        private val model: CopyLinkToRecordButtonPageElementViewModel
    ) : FlowCollector<T> {
        /**
         * The checks run in order. An action other than CopyLinkToRow gives Unsupported. A
         * CopyLinkToRow action with no rowInput gives DisabledError with INVALID_SOURCE. A
         * rowInput whose outputId is missing from rowIdOutputs gives DisabledError with
         * INVALID_INPUT. Otherwise the state is Ready with a generated link.
         */
        override suspend fun emit(value: T) {
            // T is unconstrained, so this cast narrows value for the lines below and would throw
            // if something other than a config arrived. UiStateFlow only feeds it configs.
            value as CopyLinkToRecordButtonPageElementConfig
            val element = value.buttonElement
            downstream.emit(
                when (val action = element.action) {
                    is ButtonPageElementAction.CopyLinkToRow -> {
                        val rowInput = action.rowInput
                        if (rowInput == null) {
                            CopyLinkToRecordButtonPageElementUiState.DisabledError(
                                element,
                                ButtonErrorMessage.INVALID_SOURCE,
                            )
                        } else {
                            // For example, if rowIdOutputs is empty, the lookup gives null and the
                            // button is disabled rather than linking to no row.
                            val rowId = value.rowIdOutputs[rowInput.outputId]
                            if (rowId == null) {
                                CopyLinkToRecordButtonPageElementUiState.DisabledError(
                                    element,
                                    ButtonErrorMessage.INVALID_INPUT,
                                )
                            } else {
                                // The generator takes entryPageId before pageId, which differs
                                // from the config's field order. entryPageId may be null and is
                                // passed through unchanged.
                                CopyLinkToRecordButtonPageElementUiState.Ready(
                                    element,
                                    model.deeplinkGenerator.generateInterfaceRecordDeeplink(
                                        value.applicationId,
                                        value.entryPageId,
                                        value.pageId,
                                        rowId,
                                    ),
                                )
                            }
                        }
                    }
                    else -> CopyLinkToRecordButtonPageElementUiState.Unsupported(element)
                }
            )
        }
    }
}
