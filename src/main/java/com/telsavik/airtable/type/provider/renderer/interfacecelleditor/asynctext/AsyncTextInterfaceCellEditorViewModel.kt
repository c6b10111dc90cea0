/*
 * Builds the screen state for an asynchronous text cell editor by joining the loaded cell value,
 * the renderer configuration and callbacks tied to the current user session. Data-source
 * behaviour, including configurationFlow and loadedCellValueState, comes from a delegate that the
 * plugin factory creates. The callbacks flow recomputes whenever the configuration or the session
 * emits. uiState then combines those callbacks with the cell value and configuration and holds the
 * result in viewModelScope.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.asynctext

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.lib.usecases.TableCellValueState
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorRendererConfiguration
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull

/**
 * The delegate is created from the saved state handle alone, before the property initializers
 * below run, so the flows they read already exist.
 */
class AsyncTextInterfaceCellEditorViewModel @Inject constructor(
	interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
	savedStateHandle: SavedStateHandle,
	userSessionRepository: UserSessionRepository,
	json: Json,
) : ViewModel(), InterfaceCellEditorPageDataSourceDelegate by interfaceCellEditorPageDataSourcePluginFactory.create(
	savedStateHandle = savedStateHandle,
) {

	/**
	 * A null conversion result becomes JsonNull, so the callbacks never receive a null element.
	 * Each new configuration or session emission builds a fresh callbacks object.
	 */
	private val asyncTextDetailViewCallbacksFlow: Flow<AsyncTextDetailViewCallbacks> = combine(
		configurationFlow,
		userSessionRepository.streamCurrentUserSession(),
	) { configuration, session ->
		val callbacks: AsyncTextDetailViewCallbacks = createAsyncTextDetailViewCallbacks(
			convertJavaRepresentationToJsonElement = { configuration.columnTypeConfig.provider.convertJavaRepresentationToJsonElement(it) ?: JsonNull },
			column = configuration.column,
			onCellValueSetCallback = configuration.onCellValueSetCallback,
			userId = session.originatingUserRecord.id,
			json = json,
		)
		callbacks
	}

	/**
	 * combine waits until all three flows have emitted once. After that, a new configuration
	 * emission recomputes both the callbacks and this state.
	 */
	val uiState: StateFlow<BaseUiState<AsyncTextInterfaceCellEditorUiState>> = combine(
		loadedCellValueState,
		configurationFlow,
		asyncTextDetailViewCallbacksFlow,
	) { loadedCellValueState: TableCellValueState.Loaded, configuration: InterfaceCellEditorRendererConfiguration, asyncTextDetailViewCallbacks: AsyncTextDetailViewCallbacks ->
		AsyncTextInterfaceCellEditorUiState(
			applicationId = configuration.applicationId,
			configuration = configuration,
			cellValue = loadedCellValueState.value,
			asyncTextDetailViewCallbacks = asyncTextDetailViewCallbacks,
			rowId = configuration.rowId,
			columnId = configuration.columnId,
			tableId = configuration.tableId,
		)
	}.stateInWrappedUnderBaseUiStates(
		coroutineScope = viewModelScope,
	)
}
