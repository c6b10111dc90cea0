/*
 * Renders a page's cell editor for a multi-collaborator field. Content gets a view model and
 * passes it the element, the column config and the current page's row ids and bundle id. It then
 * collects the view model's UI state and hands it to RenderUiState. LoadableCellEditor picks the
 * loading or loaded view. The loaded view is either a read-only row of collaborators or a tappable
 * field that opens an editing bottom sheet, with the sheet's visibility kept in local remembered
 * state.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.columns.collaborator.MultiCollaboratorsFlowRow
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesMultiCollaboratorCellEditorBottomSheet
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.ClickableFocusableFieldContainer
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight
import io.sentry.compose.SentryModifier.sentryTag
import provider.base.ColumnTypeConfig

object MultiCollaboratorInterfaceCellEditorRenderer: InterfaceCellEditorRenderer {

  @Composable
  override fun Content(
    element: PageElement.CellEditor,
    columnTypeConfig: ColumnTypeConfig,
    modifier: Modifier,
  ) {
    // Prefer the scoped factory provider when one is available, otherwise fall back to Hilt.
    val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    // Both branches yield the same view model type. The scoped branch builds a Hilt factory from
    // the current context and the provider's own factory and creation extras.
    val viewModel: MultiInlineCollaboratorInterfaceCellEditorViewModel =
      if (defaultViewModelFactoryProvider != null) {
        viewModel(
          factory = HiltViewModelFactory(
            LocalContext.current,
            defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
          ),
          extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
        )
      } else {
        hiltViewModel()
      }
    // This is called on every composition, before the state is collected, so the view model always
    // sees the current element, config and page context.
    viewModel.ConfigurationListener(
      element,
      columnTypeConfig,
      InterfacePageContext.rowIdOutputs,
      InterfacePageContext.pageBundleId,
    )
    // Collection pauses while the lifecycle is below STARTED, and the delegated value recomposes
    // this function on each new state.
    val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
    RenderUiState(
      uiState,
      Modifier.sentryTag("Content").then(modifier),
    )
  }
}

@Composable
internal fun RenderUiState(
	state: BaseUiState<MultiCollaboratorInterfaceCellEditorUiState>,
	modifier: Modifier,
) {
	// Only the outer editor gets the caller's modifier. Loaded content receives a fresh Modifier,
	// so the caller's modifier is never applied twice.
	LoadableCellEditor(
		modifier = modifier,
		state = state,
	) { uiState ->
		RenderLoadedUiState(
			uiState,
			modifier = Modifier,
		)
	}
}

@Composable
private fun RenderLoadedUiState(
	uiState: MultiCollaboratorInterfaceCellEditorUiState,
	modifier: Modifier,
) {
	WithCellEditorFieldHeader(
		headerText = uiState.headerText,
		isExternallySynced = false,
		showLockIconOnHeader = false,
		description = uiState.description,
		appBlanket = uiState.appBlanket,
		modifier = modifier,
	) {
		// The label is resolved once and shared by both branches below.
		val unknownUserLabel = stringResource(R.string.collaborator_field_unknown_user)

		// The borderless style has no click handling and no bottom sheet. It shows the flow row
		// even when the list is empty, so there is no empty hint.
		if (uiState.useBorderLessStyle) {
			MultiCollaboratorsFlowRow(
				collaborators = uiState.collaboratorInfos,
				unknownCollaboratorText = unknownUserLabel,
				modifier = Modifier
					.fillMaxWidth()
					.minCellEditorContentHeight(),
			)
		} else {
			// The flag survives recomposition but is not saved across configuration changes. It
			// starts false, so the sheet is hidden at first.
			var showEditorBottomSheet by remember { mutableStateOf(false) }

			// The sheet is always composed and only toggled through isVisible. Resetting the flag
			// on dismiss lets the next click open it again.
			InterfacesMultiCollaboratorCellEditorBottomSheet(
				isVisible = showEditorBottomSheet,
				cellUpdateNavArgs = uiState.cellUpdateNavArgs,
				onDismissBottomSheet = { showEditorBottomSheet = false },
			)

			ClickableFocusableFieldContainer(
				fieldEditLevel = uiState.fieldEditLevel,
				onClick = {
					showEditorBottomSheet = true
				},
				modifier = Modifier
					.fillMaxWidth(),
				verticalAlignment = Alignment.CenterVertically,
			) {
				// The hint stands in for an empty field.
				if (uiState.collaboratorInfos.isEmpty()) Text(
					text = stringResource(R.string.renderer_empty_field_hint),
					overflow = TextOverflow.Ellipsis,
				) else MultiCollaboratorsFlowRow(
					collaborators = uiState.collaboratorInfos,
					unknownCollaboratorText = unknownUserLabel,
					modifier = Modifier
						.fillMaxWidth()
						.minCellEditorContentHeight(),
				)
			}
		}
	}
}
