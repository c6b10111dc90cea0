/*
 * Builds the rating cell editor's UI state. It merges the delegate's configuration, the rating
 * callbacks derived from that configuration, and the loaded cell value into one StateFlow held in
 * the view model's scope.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.asLoadedState
import com.telsavik.airtable.android.core.lib.ui.stateInWithDefaultLoadingState
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * configurationFlow and loadedCellValueState come from the delegate that the factory builds from
 * savedStateHandle, so both are ready when the properties below are initialised.
 */
class RatingInterfaceCellEditorViewModel @Inject constructor(
    interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
    savedStateHandle: SavedStateHandle
) : ViewModel(), InterfaceCellEditorPageDataSourceDelegate by interfaceCellEditorPageDataSourcePluginFactory.create(savedStateHandle) {
    /**
     * Reads the same configurationFlow as the combine below, so that flow is collected once
     * directly and once through this mapping.
     */
    private val rendererRatingCallbacksFlow = RatingCallbacksFlow(
        upstream = configurationFlow
    )
    /**
     * combine emits nothing until all three sources have emitted at least once; until then the
     * default loading state is exposed. After that, any new emission is paired with the latest
     * values of the other two.
     */
    val uiStates: StateFlow<BaseUiState<RatingInterfaceCellEditorUiState>> = combine(
        configurationFlow,
        rendererRatingCallbacksFlow,
        loadedCellValueState
    ) { configuration, rendererRatingCallbacks, loadedCellValueState ->
        RatingInterfaceCellEditorUiState(
            genericUiState = configuration,
            cellValue = loadedCellValueState.value,
            callbacks = rendererRatingCallbacks,
        ).asLoadedState()
    }.stateInWithDefaultLoadingState(viewModelScope)
}
