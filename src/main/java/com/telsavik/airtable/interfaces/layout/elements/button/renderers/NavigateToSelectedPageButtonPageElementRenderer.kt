package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * Renders a button that navigates to a page chosen in the element's configuration, reading ids
 * from InterfacePageContext.
 */
object NavigateToSelectedPageButtonPageElementRenderer : ButtonPageElementRenderer {
  @Composable
  override fun Content(element: PageElement.Button, modifier: Modifier) {
    // Use the provided scoped factory when there is one, otherwise fall back to Hilt
    val factoryProvider = LocalDefaultViewModelFactoryProvider.current
    val viewModel: NavigateToSelectedPageButtonPageElementViewModel = if (factoryProvider != null) {
      viewModel(
        factory = HiltViewModelFactory(LocalContext.current, factoryProvider.defaultViewModelProviderFactory),
        extras = factoryProvider.defaultViewModelCreationExtras
      )
    } else {
      hiltViewModel()
    }
    // Subscribe receives the current application, page and row so the view model can derive state
    // for this element in its current context.
    viewModel.Subscribe(
      InterfacePageContext.applicationId,
      InterfacePageContext.pageId,
      InterfacePageContext.rowId,
      element
    )
    // Collection is lifecycle-aware, so updates stop while the lifecycle is below its active
    // state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Nothing is drawn while uiState is null, so the button stays hidden until the view model
    // emits a state.
    uiState?.let {
      ButtonUiContent(
        applicationId = InterfacePageContext.applicationId,
        pageBundleId = InterfacePageContext.pageBundleId,
        pageId = InterfacePageContext.entryPageId ?: InterfacePageContext.pageId,
        state = it,
        modifier = modifier
      )
    }
  }
}
