package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.model.lib.interfaces.PageElement
import io.sentry.compose.sentryTag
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
    // Both branches yield the same view model type; only the factory and creation extras differ.
    val viewModel: MultiInlineCollaboratorInterfaceCellEditorViewModel =
      if (defaultViewModelFactoryProvider != null) {
        // The scoped provider's factory and extras are wrapped in a Hilt factory so injection
        // still works outside the default owner.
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
    // Feeds the element, column config, row ids and page bundle into the view model before its
    // state is read.
    viewModel.ConfigurationListener(
      element,
      columnTypeConfig,
      InterfacePageContext.rowIdOutputs,
      InterfacePageContext.pageBundleId,
    )
    // Collection pauses when the lifecycle drops below started, so updates stop while the screen
    // is hidden.
    val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
    // The caller's modifier is chained after the sentry tag, so it can add to but not drop the
    // tag.
    RenderUiState(
      uiState,
      Modifier.sentryTag("Content").then(modifier),
    )
  }
}
