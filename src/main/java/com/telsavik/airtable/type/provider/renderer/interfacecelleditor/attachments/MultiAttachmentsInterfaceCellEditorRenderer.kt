/*
 * Renders the attachments field of an interface page cell editor. Content gets its view model in
 * one of two ways: from a Hilt factory wrapping the composition-local default factory and extras,
 * or from plain hiltViewModel. It then feeds the view model the element, column config and page
 * context. The collected ui state goes to RenderUiState, where LoadableCellEditor shows non-loaded
 * states and RenderLoadedUiState draws loaded ones. That function wraps the attachments detail
 * view in a field header and routes taps to full-screen navigation.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.attachments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsDetailView
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import provider.base.ColumnTypeConfig

object MultiAttachmentsInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {
    @Composable
    override fun Content(element: PageElement.CellEditor, columnTypeConfig: ColumnTypeConfig, modifier: Modifier) {
        val defaultFactoryProvider = LocalDefaultViewModelFactoryProvider.current

        // A scoped default factory, when provided, takes precedence over the plain Hilt factory.
        val viewModel: MultiInlineAttachmentsInterfaceCellEditorViewModel = if (defaultFactoryProvider != null) {
            // Wraps the provided default factory so Hilt can still build the view model, with the
            // provider's creation extras passed alongside.
            val factory = HiltViewModelFactory(
                LocalContext.current,
                defaultFactoryProvider.defaultViewModelProviderFactory
            )
            viewModel(
                factory = factory,
                extras = defaultFactoryProvider.defaultViewModelCreationExtras
            )
        } else {
            hiltViewModel<MultiInlineAttachmentsInterfaceCellEditorViewModel>()
        }

        // Runs during composition with the current element, column config, row id outputs and
        // bundle id, so the states collected below belong to this cell.
        viewModel.ConfigurationListener(
            element,
            columnTypeConfig,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId,
        )

        // Collection pauses while the lifecycle is below STARTED, and reading value recomposes
        // this function on each new state.
        val uiState = viewModel.uiStates.collectAsStateWithLifecycle().value
        RenderUiState(uiState, modifier = modifier)
    }

}

@Composable
private fun RenderUiState(
	state: BaseUiState<MultipleAttachmentsInterfaceCellEditorUiState>,
	modifier: Modifier
) {
	// The outer modifier is applied to LoadableCellEditor, so the loaded content gets a plain
	// Modifier. The trailing lambda receives the unwrapped loaded state.
	LoadableCellEditor(
		modifier = modifier,
		state = state
	) { loadedUiState ->
		RenderLoadedUiState(
			uiState = loadedUiState,
			modifier = Modifier
		)
	}
}

@Composable
private fun RenderLoadedUiState(
	uiState: MultipleAttachmentsInterfaceCellEditorUiState,
	modifier: Modifier
) {
	WithCellEditorFieldHeader(
		headerText = uiState.headerText,
		isExternallySynced = uiState.isExternallySynced,
		showLockIconOnHeader = uiState.showLockIconOnHeader,
		description = uiState.description,
		appBlanket = uiState.appBlanket,
		modifier = modifier
	) {
		// The callbacks are read outside remember so that the click handler is rebuilt whenever
		// they or the ui state change.
		val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
		MultipleAttachmentsDetailView(
			uiState.callbacks,
			uiState.cellValueWithUpdateSource,
			uiState.columnTypeOptions,
			uiState.fieldEditLevel,
			uiState.pagesContext,
			// Opens the tapped attachment full screen
			onAttachmentClick = remember(navigationCallbacks, uiState) {
				{ attachmentId: AttachmentId ->
					navigationCallbacks.openIntentKey(
						uiState.generateFullScreenAttachmentIntentKey(
							attachmentId
						)
					)
				}
			}
		)
	}
}
