/*
 * View model for a button page element that runs a workflow against a row and shows its progress.
 * The composable ConfigurationListener pushes a Config into a configuration subscriber. Each
 * config is resolved into a WorkflowInput by checking the element's action and row input and by
 * streaming the button's trigger connection. The config, that input and an executing flag are
 * combined into the exposed UI state. A click reads the current input, shows a start snackbar,
 * marks the workflow as executing, waits for it to complete, and then reports failure or
 * cancellation in a snackbar.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.WorkflowTriggerConnectionId
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementUiState
import com.telsavik.airtable.interfaces.layout.elements.button.createButtonPageElementUiState
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonErrorMessage
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonRenderStatus
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.SnackbarContentEmitter
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.ViewModelSnackbarContentEmitter
import com.telsavik.airtable.interfaces.lib.compose.ui.string.asUiString
import com.telsavik.airtable.lib.repositories.workflows.WorkflowRepository
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import com.telsavik.airtable.model.lib.workflows.WorkflowExecutionResult
import com.telsavik.http.models.interfaces.ApiPagesContext

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TriggerWorkflowButtonPageElementViewModel @Inject constructor(
    private val workflowRepository: WorkflowRepository,
) : ViewModel() {

    private val configSubscriber = ViewModelConfigurationSubscriber<Config>()

    /**
     * flatMapLatest cancels the previous connection stream whenever a new config arrives, so the
     * input always matches the latest config. This flow is cold: state and each click collect it
     * separately, and each collection opens its own repository stream.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val workflowInput: Flow<WorkflowInput> = configSubscriber.configStream
        .flatMapLatest { config -> resolveWorkflowInput(config) }

    // Tracks whether a workflow triggered by this button is currently executing
    private val isWorkflowExecuting = MutableStateFlow(false)

    /**
     * combine emits only after all three sources have emitted, so state stays null until a config
     * is subscribed and the connection stream yields a value. WhileSubscribed(0) stops the
     * upstream as soon as the last collector leaves, while the last computed state is kept.
     */
    val state: StateFlow<ButtonPageElementUiState?> = combine(
        configSubscriber.configStream,
        workflowInput,
        isWorkflowExecuting,
    ) { config, workflowInput, isWorkflowExecuting ->
        getButtonUiState(config, workflowInput, isWorkflowExecuting)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(0),
        initialValue = null
    )

    /**
     * The mutable emitter stays private, and the UI sees it only through the read-only
     * SnackbarContentEmitter interface.
     */
    private val _snackbarContentEmitter = ViewModelSnackbarContentEmitter<Unit>()
    val snackbarContentEmitter: SnackbarContentEmitter<Unit> = _snackbarContentEmitter


    fun onButtonClicked() {
        viewModelScope.launch {
            // This starts a fresh collection of the input and takes its first value. An Invalid
            // input, or no value at all, ends the click without any snackbar or request.
            val trigger = workflowInput.firstOrNull() as? WorkflowInput.Valid ?: return@launch

            // The start snackbar appears before the request is sent, not after it succeeds.
            _snackbarContentEmitter.showSnackbar(
                R.string.started_success_message.asUiString(),
                withDismissAction = true,
            )

            // Setting the flag feeds combine, which switches the button to Loading and the
            // in-progress label unless the input is Invalid.
            isWorkflowExecuting.value = true

            // The row id and connection id are passed as plain strings, while the page and bundle
            // ids travel inside ApiPagesContext.
            val result = workflowRepository.triggerWorkflowAndAwaitCompletion(
                applicationId = trigger.applicationId,
                rowId = trigger.rowId.stringValue,
                workflowTriggerConnectionId = trigger.workflowTriggerConnectionId.stringValue,
                pagesContext = ApiPagesContext(
                    pageId = trigger.pageId,
                    pageBundleId = trigger.pageBundleId,
                )
            )

            // The flag is cleared before the result is examined, so the button leaves Loading
            // whatever the outcome.
            isWorkflowExecuting.value = false
            // Only FAILURE and CANCELED map to a message; any other result adds no second
            // snackbar.
            val failureMessage = when (result) {
                WorkflowExecutionResult.FAILURE -> R.string.workflow_execution_error_message
                WorkflowExecutionResult.CANCELED -> R.string.workflow_execution_canceled_message
                else -> null
            }
            if (failureMessage != null) {
                _snackbarContentEmitter.showSnackbar(
                    failureMessage.asUiString(),
                    withDismissAction = true,
                )
            }
        }
    }

    /**
     * Precedence is Invalid, then executing, then Success. For example, an INVALID_INPUT input
     * with the flag set gives DisabledError, yet the label is still overridden because buttonText
     * is computed independently.
     */
    private fun getButtonUiState(
        config: Config,
        workflowInput: WorkflowInput,
        isWorkflowExecuting: Boolean,
    ): ButtonPageElementUiState {
        val buttonText = if (isWorkflowExecuting) R.string.workflow_in_progress_button_label.asUiString() else null
        return createButtonPageElementUiState(
            renderStatus = when {
                workflowInput is WorkflowInput.Invalid -> ButtonRenderStatus.DisabledError(workflowInput.errorMessage)
                isWorkflowExecuting -> ButtonRenderStatus.Loading
                else -> ButtonRenderStatus.Success
            },
            element = config.element,
            // Overridden text while the workflow is running
            buttonTextOverride = buttonText,
        )
    }

    /**
     * Returns a viable [WorkflowInput] if the given element is configured properly
     */
    private fun resolveWorkflowInput(config: Config): Flow<WorkflowInput> {
        // The checks run in order. A non-TriggerWorkflow action gives UNSUPPORTED, and a missing
        // row input gives INVALID_SOURCE; both return single-value flows with no repository call.
        val workflowAction = config.element.action as? ButtonPageElementAction.TriggerWorkflow
            ?: return flowOf(
                WorkflowInput.Invalid(ButtonErrorMessage.UNSUPPORTED)
            )
        val rowIdInput = workflowAction.rowInput ?: return flowOf(
            WorkflowInput.Invalid(ButtonErrorMessage.INVALID_SOURCE)
        )
        val rowId = config.rowIdOutputs[rowIdInput.outputId]            // null if no row ID is available for the output
        // The connection is looked up by the element's id and the page id, and a new value is
        // emitted whenever the repository's stream changes.
        val workflowTriggerConnection = workflowRepository.streamPageButtonElementWorkflowTriggerConnection(
            buttonPageElementId = config.element.id.stringValue,
            pageId = config.pageId.stringValue,
        )

        return workflowTriggerConnection
            .map { connection ->
                if (rowId == null || connection == null) {
                    WorkflowInput.Invalid(ButtonErrorMessage.INVALID_INPUT)
                } else {
                    WorkflowInput.Valid(
                        applicationId = config.applicationId,
                        rowId = rowId,
                        workflowTriggerConnectionId = connection.id,
                        pageId = config.pageId,
                        pageBundleId = config.pageBundleId,
                    )
                }
            }
    }

    /**
     * Valid carries exactly the values that onButtonClicked passes to the trigger call, and
     * Invalid carries the error shown by a disabled button.
     */
    private sealed interface WorkflowInput {
        data class Valid(
            val applicationId: ApplicationId,
            val rowId: RowId,
            val workflowTriggerConnectionId: WorkflowTriggerConnectionId,
            val pageId: PageId,
            val pageBundleId: PageBundleId,
        ) : WorkflowInput

        data class Invalid(val errorMessage: ButtonErrorMessage) : WorkflowInput
    }

    /**
     * This must be called from composition for the view model to receive a config; until then
     * state stays null and clicks find no input.
     */
    @Composable
    fun ConfigurationListener(
        entryIdentifier: String,
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        element: PageElement.Button,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
    ) {
        configSubscriber.Subscribe(
            configuration = Config(
                entryIdentifier = entryIdentifier,
                applicationId = applicationId,
                pageId = pageId,
                pageBundleId = pageBundleId,
                element = element,
                rowIdOutputs = rowIdOutputs,
            )
        )
    }

    /**
     * Being a data class, Config compares by value. entryIdentifier is stored here but never read
     * by this view model.
     */
    private data class Config(
        val entryIdentifier: String,
        val applicationId: ApplicationId,
        val pageId: PageId,
        val pageBundleId: PageBundleId,
        val element: PageElement.Button,
        val rowIdOutputs: Map<PageElementOutputId, RowId>,
    )
}
