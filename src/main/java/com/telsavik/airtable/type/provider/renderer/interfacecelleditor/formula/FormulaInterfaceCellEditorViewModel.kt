/*
 * Picks the cell editor renderer for a formula field from the field's result type and exposes it
 * as UI state. The page data source delegate, built from the saved state handle, supplies
 * configurationFlow. Each new configuration is resolved to a renderer, which is wrapped in
 * FormulaInterfaceCellEditorUiState and held in a StateFlow scoped to viewModelScope.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.formula

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.usecase.GetFormulaOutputResultTypeProviderUseCase
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text.StaticTextInterfaceCellEditorRenderer
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Delegate members, including configurationFlow, are forwarded to the plugin the factory creates
 * from savedStateHandle, and that plugin is created before the property initializers below run.
 */
class FormulaInterfaceCellEditorViewModel @Inject constructor(
    interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
    savedStateHandle: SavedStateHandle,
    private val getFormulaOutputResultTypeProvider: GetFormulaOutputResultTypeProviderUseCase,
) : ViewModel(),
    InterfaceCellEditorPageDataSourceDelegate by
    interfaceCellEditorPageDataSourcePluginFactory.create(savedStateHandle) {

    /**
     * The first distinctUntilChanged skips re-resolving an equal configuration; the second drops
     * an equal renderer, so an unchanged result type does not rebuild the UI state.
     */
    private val realRendererFlow: Flow<InterfaceCellEditorRenderer> = configurationFlow
        .distinctUntilChanged()
        .map { config ->
            // Falls back to a static text editor when the formula's result type has no editor of its own.
            config.columnTypeOptions?.resultType?.let { getFormulaOutputResultTypeProvider(it) }
                ?.createCellEditorRenderer()
                ?: StaticTextInterfaceCellEditorRenderer
        }
        .distinctUntilChanged()

    /**
     * The renderer is the only input to each UI state.
     */
    val uiStates: StateFlow<BaseUiState<FormulaInterfaceCellEditorUiState>> = realRendererFlow
        .map { renderer ->
            FormulaInterfaceCellEditorUiState(renderer)
        }
        .stateInWrappedUnderBaseUiStates(viewModelScope)
}
