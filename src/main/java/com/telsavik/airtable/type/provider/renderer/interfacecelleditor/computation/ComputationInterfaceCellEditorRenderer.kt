package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.computation

import androidx.compose.runtime.Composable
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
import io.sentry.compose.SentryModifier.sentryTag
import provider.base.ColumnTypeConfig

object ComputationInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {
  @Composable
  override fun Content(
    element: PageElement.CellEditor,
    columnTypeConfig: ColumnTypeConfig,
    modifier: Modifier,
  ) {
    // With a provider in composition, the view model is built from its factory and creation
    // extras; otherwise Hilt resolves it from the nearest owner.
    val viewModel =
      LocalDefaultViewModelFactoryProvider.current?.let { defaultViewModelFactoryProvider ->
        val applicationContext = LocalContext.current
        // HiltViewModelFactory wraps the provider's default factory so Hilt injection still
        // applies to this view model.
        viewModel<ComputationInterfaceCellEditorViewModel>(
          factory = HiltViewModelFactory(
            context = applicationContext,
            delegateFactory = defaultViewModelFactoryProvider.defaultViewModelProviderFactory
          ),
          extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
        )
      } ?: hiltViewModel<ComputationInterfaceCellEditorViewModel>()

    // Passes the current configuration to the view model
    viewModel.ConfigurationListener(
      element = element,
      columnTypeConfig = columnTypeConfig,
      rowIdOutputs = InterfacePageContext.rowIdOutputs,
      pageBundleId = InterfacePageContext.pageBundleId,
    )

    // Collection pauses while the lifecycle is below STARTED; the last collected state stays in
    // place until it resumes.
    val uiState = viewModel.uiStates.collectAsStateWithLifecycle().value

    // Composables needed to render the cell editor
    RenderUiState(
      element = element,
      columnTypeConfig = columnTypeConfig,
      state = uiState,
      modifier = Modifier
        .sentryTag("Content")
        .then(modifier)
    )
  }
}
