/*
 * Gets a DateInterfaceCellEditorViewModel, gives it the cell-editor element, the column config and
 * the page context, and collects its UI state. RenderUiState passes that state to
 * LoadableCellEditor, which shows the loaded case through RenderLoadedUiState. That composable
 * wraps a DateDetailView in a field header and keeps two local flags. Clicking the date or time
 * part sets a flag, which opens the matching picker dialog, and dismissing the dialog clears it.
 * Values picked in a dialog go to the state's picker callbacks.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.date

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.DateDetailView
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.GridDatePickerDialog
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.GridTimePickerDialog
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor

import io.sentry.compose.SentryModifier.sentryTag

import provider.base.ColumnTypeConfig

/**
 * DateInterfaceCellEditorRenderer is responsible for rendering a cell editor with Date cell type.
 */
object DateInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {

    /**
     * The ViewModel is cached by its ViewModelStoreOwner, so recompositions reuse the same
     * instance.
     */
    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier,
    ) {
        // Prefer the scoped default factory when one is provided, otherwise fall back to Hilt.
        val factoryProvider = LocalDefaultViewModelFactoryProvider.current
        // When a provider exists, its factory and creation extras are wrapped in
        // HiltViewModelFactory so Hilt injection still applies.
        val viewModel: DateInterfaceCellEditorViewModel = if (factoryProvider != null) {
            viewModel(
                factory = HiltViewModelFactory(
                    LocalContext.current,
                    factoryProvider.defaultViewModelProviderFactory,
                ),
                extras = factoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            // Without a provider, hiltViewModel uses the nearest ViewModelStoreOwner and its
            // default Hilt factory.
            hiltViewModel()
        }
        // Called on each recomposition of Content, giving the ViewModel the current element,
        // config, row-id outputs and page bundle id.
        viewModel.ConfigurationListener(
            element,
            columnTypeConfig,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId,
        )

        // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes
        // Content.
        val uiState by viewModel.uiStates.collectAsStateWithLifecycle()

        // The Sentry tag comes first and the caller's modifier is chained after it.
        RenderUiState(
            uiState,
            Modifier.sentryTag("Content").then(modifier)
        )
    }
}

@Composable
internal fun RenderUiState(state: BaseUiState<DateInterfaceCellEditorUiState>, modifier: Modifier) {
    // LoadableCellEditor picks what to show from the BaseUiState. The loaded content gets a bare
    // Modifier, so the caller's modifier applies only to the wrapper.
    LoadableCellEditor(
        modifier = modifier,
        state = state,
        loadedContent = { loadedState -> RenderLoadedUiState(loadedState, Modifier) }
    )
}

@Composable
private fun RenderLoadedUiState(uiState: DateInterfaceCellEditorUiState, modifier: Modifier) {
    // Header text, sync flag, lock-icon flag, description and appBlanket go to the header, and the
    // editor body is its trailing lambda.
    WithCellEditorFieldHeader(
        uiState.headerText,
        uiState.isExternallySynced,
        uiState.showLockIconOnHeader,
        uiState.description,
        uiState.appBlanket,
        modifier
    ) {
        // These flags live in composition through remember, not in the ViewModel, so they reset
        // when this content leaves the composition.
        var showDatePicker by remember { mutableStateOf(false) }
        var showTimePicker by remember { mutableStateOf(false) }

        // The if/else-if shows at most one dialog; if both flags were true, only the date picker
        // would render.
        if (showDatePicker) {
            // TODO: the column time zone is read but not applied yet.
            val timeZone = uiState.column.typeOptions?.timeZone
            // The JSON cell value is converted with the column's type options into the calendar
            // object the picker starts from.
            val date = uiState.rendererDateCallbacks.convertJsonToCalenderObject(uiState.cellValue.value, uiState.column.typeOptions)

            GridDatePickerDialog(
                initialDate = date,
                onDialogDismissed = { showDatePicker = false },
                onCellValueSet = uiState.rendererDateCallbacks.pickerCallbacks::onCellValueSet
            )
        } else if (showTimePicker) {
            // The same conversion seeds the time picker.
            val date = uiState.rendererDateCallbacks.convertJsonToCalenderObject(uiState.cellValue.value, uiState.column.typeOptions)
            // Only a timeFormat of exactly "24hour" gives a 24-hour clock; "12hour", any other
            // value or null typeOptions gives false.
            val is24HourFormat = uiState.column.typeOptions?.timeFormat == "24hour"

            GridTimePickerDialog(
                is24Hour = is24HourFormat,
                initialDate = date,
                onDialogDismissed = { showTimePicker = false },
                onCellValueSet = uiState.rendererDateCallbacks.pickerCallbacks::onCellValueSet
            )
        }
        val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
        // enabled follows useBorderLessStyle. Each click listener only sets a flag, and the
        // recomposition that follows shows the dialog.
        DateDetailView(
            enabled = uiState.useBorderLessStyle,
            textStyle = uiState.getTextStyle(),
            fieldEditLevel = uiState.fieldEditLevel,
            latestCellValue = uiState.cellValue,
            renderDateCallbacks = uiState.rendererDateCallbacks,
            showDialogFragment = navigationCallbacks::showDialogFragment,
            useLegacyPicker = false,
            onDateClickListener = { showDatePicker = true },
            onTimeClickListener = { showTimePicker = true }
        )
    }
}
