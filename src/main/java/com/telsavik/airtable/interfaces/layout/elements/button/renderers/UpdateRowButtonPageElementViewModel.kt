/*
 * Drives a button that writes a fixed set of column values into one row, and shows whether that
 * row already holds those values. A composable listener pushes each configuration into a shared
 * config stream. That stream feeds a repository row stream, and both are combined with the next
 * row-sequence element into the view state. A click takes one snapshot of config and row, skips
 * rows that already match, and sends the update. It may then fetch the next sequence element and
 * emit a success snackbar. The pressed look comes from comparing live cell values, not from the
 * click itself.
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
import com.telsavik.airtable.interfaces.layout.elements.button.createButtonConfirmationDialogUiState
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementUiState
import com.telsavik.airtable.interfaces.layout.elements.button.getButtonActionState
import com.telsavik.airtable.interfaces.lib.compose.ui.button.buttonTextOrDefault
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.SnackbarContentEmitter
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.ViewModelSnackbarContentEmitter
import com.telsavik.airtable.interfaces.lib.compose.ui.string.UiString
import com.telsavik.airtable.interfaces.lib.compose.ui.string.asUiString
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.rows.getCellValue
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository
import com.telsavik.airtable.lib.usecases.ResolveSpecialValueForJsonObjectUseCase
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAppearance
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementColorTheme
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceElement
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.telsavik.http.models.interfaces.ApiRowPageElementInput
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementColumnUpdateAction
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonNull

/**
 * Holds no config until ConfigurationListener has run, so every read below depends on the config
 * stream having emitted.
 */
class UpdateRowButtonPageElementViewModel @Inject constructor(
    private val updateRow: UpdateRowButtonActionUseCase,
    private val rowSequenceRepository: RowSequenceRepository,
    private val rowRepository: RowRepository,
    private val resolveSpecialValueForJsonObject: ResolveSpecialValueForJsonObjectUseCase,
) : ViewModel() {

    /**
     * Kept private as the concrete emitter so only this class can show snackbars, while the UI
     * sees the read-only interface.
     */
    private val _snackbarContentEmitter = ViewModelSnackbarContentEmitter<Unit>()
    val snackbarContentEmitter: SnackbarContentEmitter<Unit> = _snackbarContentEmitter

    /**
     * Starts null and is only replaced after a successful update that has a secondary action
     * configured.
     */
    private val nextRowSequenceElement = MutableStateFlow<RowSequenceElement?>(null)
    private val configSubscriber = ViewModelConfigurationSubscriber<Config>()
    /**
     * Built once from the config stream, so a new config switches which row is streamed instead of
     * creating another stream.
     */
    private val rowStream = streamRowValue(configSubscriber.configStream)

    /**
     * combine emits only after every source has emitted once, so the state stays null while no row
     * is resolved. The pressed flag is recomputed from the row on each row change, which keeps the
     * button state matching the stored data.
     */
    val state: StateFlow<UpdateRowButtonViewState?> = combine(
        configSubscriber.configStream,
        rowStream,
        nextRowSequenceElement,
    ) { config, row, nextRowSequenceElement ->
        UpdateRowButtonViewState(
            buttonUiState = getButtonUiState(config, row.isRowUpdated(config.columnUpdateSetWithResolvedValues)),
            nextRowSequenceElement = nextRowSequenceElement,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    fun onButtonClicked() {
        viewModelScope.launch {
            // Takes a single snapshot of each stream rather than collecting, so later changes do
            // not affect this click.
            val config = configSubscriber.configStream.firstOrNull()
            val row = rowStream.firstOrNull()

            // Early return if the row is already updated, otherwise we would end up sending an update request
            val columnUpdateSetWithResolvedValues = config?.columnUpdateSetWithResolvedValues.orEmpty()
            // A null row gives false and the update proceeds. A non-null row with an empty update
            // list gives true through all on an empty list, so no request is sent.
            if (row.isRowUpdated(columnUpdateSetWithResolvedValues)) {
                return@launch
            }

            // Navigation and snackbar below are reached only when the use case reports success.
            val success = performUpdate()
            if (!success) {
                return@launch
            }

            // The next element is looked up only when a sequence key exists too; otherwise the
            // previously stored value is left as it was.
            if (config?.secondaryAction != null) {
                nextRowSequenceElement.value = config.rowSequenceKey?.let {
                    rowSequenceRepository.getNextElementOrNull(it)
                }
            }

            // When there is a next row to move to, the success message is shown regardless of how
            // the button looks after the update.
            if (nextRowSequenceElement.value != null) {
                _snackbarContentEmitter.showSnackbar(R.string.updated_success_message.asUiString())
            } else {
                // Only confirm with a snackbar when the button's appearance doesn't change after the update
                if (isButtonAppearanceUnchanged()) {
                    _snackbarContentEmitter.showSnackbar(R.string.updated_success_message.asUiString())
                }
            }
        }
    }

    /**
     * check if the value of each column in the row is equal to the desired column update
     */
    private fun Row?.isRowUpdated(
        columnUpdateSetWithResolvedValues: List<ApiButtonPageElementColumnUpdateAction> = emptyList(),
    ): Boolean {
        // The default empty list means a call without arguments treats any existing row as
        // updated.
        return if (this == null) {
            // if row is null, row has not been updated
            false
        } else {
            // if the column update list is empty then the update succeeded
            columnUpdateSetWithResolvedValues.all {
                // This returns from isRowUpdated itself, so one action without a column id makes
                // the whole row count as not updated.
                val columnId = it.columnId ?: return false
                val cellValue = getCellValue(columnId)
                // A missing update value is compared as JsonNull. For example, an action with
                // value null matches a cell whose value is JsonNull.
                cellValue == (it.value ?: JsonNull)
            }
        }
    }

    /**
     * Returns false when the config stream yields nothing.
     */
    private suspend fun isButtonAppearanceUnchanged(): Boolean {
        val config = configSubscriber.configStream.firstOrNull() ?: return false
        // Builds the button state before and after the update from the same config, then compares
        // them with ==.
        val initialButtonUiState = getButtonUiState(config, false)
        val updatedButtonUiState = getButtonUiState(config, true)
        return initialButtonUiState == updatedButtonUiState
    }

    /**
     * Sends the resolved values, the same ones isRowUpdated checks against, so a success should
     * make the row match on its next emission.
     */
    private suspend fun performUpdate(): Boolean {
        val config = configSubscriber.configStream.firstOrNull() ?: return false
        return updateRow(
            applicationId = config.applicationId.stringValue,
            pageBundleId = config.pageBundleId.stringValue,
            pageId = config.pageId.stringValue,
            rowInput = config.rowInput,
            columnUpdateSet = config.columnUpdateSetWithResolvedValues,
            rowIdOutputs = config.rowIdOutputs,
        )
    }

    /**
     * hasPressed means the row already holds the target values. The updated appearance is used
     * only when both that flag is set and an appearance is configured.
     */
    private fun getButtonUiState(config: Config, hasPressed: Boolean): ButtonPageElementUiState {
        val updatedButtonAppearance = config.updatedButtonAppearance
        val confirmationDialogUiState = createButtonConfirmationDialogUiState(config.element)
        // In this branch the button is always disabled. Missing updated text falls back to the
        // default text, and the check icon appears only when showIcon is set.
        return if (hasPressed && updatedButtonAppearance != null) {
            ButtonPageElementUiState(
                buttonText = updatedButtonAppearance.buttonText?.asUiString() ?: config.buttonText,
                colorTheme = updatedButtonAppearance.colorTheme,
                leadingIconResId = if (updatedButtonAppearance.showIcon) R.drawable.ic_check else null,
                isEnabled = false,
                clickAction = getButtonActionState(null, false, confirmationDialogUiState),
            )
        } else {
            // Without an updated appearance, the original text and colors stay and only the
            // enabled flag flips.
            val isEnabled = !hasPressed
            ButtonPageElementUiState(
                buttonText = config.buttonText,
                colorTheme = config.colorTheme,
                isEnabled = isEnabled,
                clickAction = getButtonActionState(null, isEnabled, confirmationDialogUiState),
            )
        }
    }

    /**
     * Order and count of actions are kept. Only non-null values go through the resolver; null
     * values stay null.
     */
    private fun withResolvedSpecialValues(
        actions: List<ApiButtonPageElementColumnUpdateAction>
    ): List<ApiButtonPageElementColumnUpdateAction> {
        return actions.map { action ->
            action.copy(
                value = action.value?.let { resolveSpecialValueForJsonObject(it) }
            )
        }
    }

    /**
     * An immutable snapshot of everything one button needs, so the combined state and the click
     * both read consistent values.
     */
    private data class Config(
        val entryIdentifier: String,
        val applicationId: ApplicationId,
        val pageBundleId: PageBundleId,
        val pageId: PageId,
        val rowSequenceKey: RowSequenceKey?,
        val element: PageElement.Button,
        val rowInput: ApiRowPageElementInput?,
        val secondaryAction: ButtonPageElementAction.NavigateToNextRow?,
        val updatedButtonAppearance: ButtonPageElementAppearance?,
        val columnUpdateSetWithResolvedValues: List<ApiButtonPageElementColumnUpdateAction>,
        val buttonText: UiString,
        val colorTheme: ButtonPageElementColorTheme,
        val rowIdOutputs: Map<PageElementOutputId, RowId>,
    )

    /**
     * Subscribes only when the element's action is UpdateRow; other actions push no config from
     * here. Special values are resolved again on every recomposition that runs this call.
     */
    @Composable
    fun ConfigurationListener(
        entryIdentifier: String,
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageId: PageId,
        element: PageElement.Button,
        rowSequenceKey: RowSequenceKey?,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
    ) {
        (element.action as? ButtonPageElementAction.UpdateRow)?.let { action ->
            configSubscriber.Subscribe(
                Config(
                    entryIdentifier = entryIdentifier,
                    applicationId = applicationId,
                    pageBundleId = pageBundleId,
                    pageId = pageId,
                    rowSequenceKey = rowSequenceKey,
                    element = element,
                    rowInput = action.rowInput,
                    secondaryAction = action.secondaryAction,
                    updatedButtonAppearance = action.updatedButtonAppearance,
                    columnUpdateSetWithResolvedValues = withResolvedSpecialValues(action.columnUpdateSet),
                    buttonText = element.buttonTextOrDefault,
                    colorTheme = element.colorTheme,
                    rowIdOutputs = rowIdOutputs,
                )
            )
        }
    }

    // Streams the row picked by the configured row input, or nothing when no row is resolved
    private fun streamRowValue(configStream: Flow<Config>): Flow<Row?> {
        // flatMapLatest cancels the previous row stream when a new config arrives, so a row from
        // an old config is never reported.
        return configStream.flatMapLatest { config ->
            when (val rowInput = config.rowInput) {
                // With no row input the stream emits nothing, which keeps the combined state null.
                null -> emptyFlow()
                else -> {
                    // The row id is looked up by the input's output id; when no entry exists, no
                    // row is streamed.
                    val rowId = config.rowIdOutputs[rowInput.outputId] ?: return@flatMapLatest emptyFlow()
                    rowRepository.streamRowValue(config.applicationId, rowId)
                }
            }
        }
    }
}
