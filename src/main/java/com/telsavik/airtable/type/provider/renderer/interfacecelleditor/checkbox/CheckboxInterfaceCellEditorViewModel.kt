/*
 * Builds the UI state for editing a checkbox cell from the configuration and loaded cell value
 * supplied by the page data source delegate, which is created from the saved state handle. The
 * configuration is mapped to checkbox callbacks. Checkbox columns use the column's own type
 * options, while columns whose result type is checkbox use the formula checkbox output options.
 * The loaded value, configuration and callbacks are then combined into one state flow held in the
 * view model scope.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.checkbox

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.renderCheckboxCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

@HiltViewModel
class CheckboxInterfaceCellEditorViewModel @Inject constructor(
    interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
    savedStateHandle: SavedStateHandle,
): ViewModel(),
    InterfaceCellEditorPageDataSourceDelegate by interfaceCellEditorPageDataSourcePluginFactory.create(savedStateHandle)
{
    /**
     * Recomputed on each configuration emission; an unsupported type is logged but still falls
     * back to the column's own type options, so callbacks are produced in every case.
     */
    private val checkboxCallbacks = configurationFlow.map { config ->
        if (config.column.type == ColumnType.CHECKBOX) {
            renderCheckboxCallbacks(
                config.columnTypeConfig.provider,
                config.columnTypeConfig.column.typeOptions,
                config.onCellValueSetCallback,
            )
        } else if (config.columnTypeOptions?.resultType == ColumnType.CHECKBOX) {
            // The non-null assertion holds because the safe-call comparison above can only equal
            // CHECKBOX when columnTypeOptions is not null.
            renderCheckboxCallbacks(
                config.columnTypeConfig.provider,
                config.columnTypeOptions!!.formulaOutputCheckboxOptions,
                config.onCellValueSetCallback,
            )
        } else {
            LogDebug.crashDebug("CheckboxInterfaceCellEditorViewModel called with an unsupported type")
            renderCheckboxCallbacks(
                config.columnTypeConfig.provider,
                config.columnTypeConfig.column.typeOptions,
                config.onCellValueSetCallback,
            )
        }
    }

    /**
     * combine emits nothing until all three source flows have emitted at least once, and it
     * re-emits whenever any of them changes.
     */
    val uiStates: StateFlow<BaseUiState<CheckboxInterfaceCellEditorUiState>> = combine(
        loadedCellValueState,
        configurationFlow,
        checkboxCallbacks,
    ) { cellValueState, config, callbacks ->
        CheckboxInterfaceCellEditorUiState(config, cellValueState.value, callbacks)
    }.stateInWrappedUnderBaseUiStates(viewModelScope)
}
