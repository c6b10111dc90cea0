/*
 * Renders a page element button that opens a selected page or record. The renderer gets a view
 * model, subscribes it with the application, page and row from InterfacePageContext plus the
 * element, then collects its UI state. While that state is null nothing is drawn. Once it is
 * non-null, ButtonUiContent wraps the generic button content. On tap it routes a Ready state to a
 * record detail or a full page through the navigation callbacks read from the composition.
 */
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
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementContent
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.interfaces.PageElement

import io.sentry.compose.SentryModifier.sentryTag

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
    // Runs on every recomposition with the current context ids, before the state below is
    // collected.
    viewModel.Subscribe(
      InterfacePageContext.applicationId,
      InterfacePageContext.pageId,
      InterfacePageContext.rowId,
      element
    )
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // A null state draws nothing. Otherwise the page id passed on is entryPageId when set, else
    // the current pageId; for example, an entry page A wins over a current page B.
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

@Composable
internal fun ButtonUiContent(
  applicationId: ApplicationId,
  pageBundleId: PageBundleId,
  pageId: PageId,
  state: NavigateToSelectedPageButtonPageElementUiState,
  modifier: Modifier
) {
  // Read during composition, so the tap lambda below uses the callbacks supplied by the
  // surrounding composition local.
  val callbacks = LocalInterfaceNavigationCallbacks.current
  // Taps while the state is not Ready do nothing. The sentry tag is applied before the caller's
  // modifier, so any modifiers the caller adds come after it.
  ButtonPageElementContent(
    uiState = state.genericButtonUiState,
    displayErrorDialog = callbacks::displayErrorDialog,
    modifier = Modifier
      .sentryTag("ButtonUiContent")
      .then(modifier),
    onTriggerButtonAction = {
      if (state is NavigateToSelectedPageButtonPageElementUiState.Ready) {
        // Open the record detail when both a detail page and a row are known, otherwise open the page
        if (state.recordDetailPageId != null && state.rowId != null) {
          // Show record detail
          callbacks.navigateToRecordDetail(
            applicationId = applicationId.stringValue,
            entryPageBundleId = pageBundleId.stringValue, // Keep same bundle
            recordPageId = state.recordDetailPageId.stringValue,
            entryPageId = state.openPageId.stringValue,
            rowId = state.rowId.stringValue
          )
        } else {
          // Navigate to full page
          callbacks.navigateToPage(
            applicationId.stringValue,
            state.openPageId.stringValue,
            pageId.stringValue
          )
        }
      }
    }
  )
}
