package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementContent
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Clicks do nothing unless the state is Ready; other states still render via genericButtonUiState.
 */
@Composable
internal fun ButtonUiContent(
  applicationId: ApplicationId,
  pageBundleId: PageBundleId,
  pageId: PageId,
  state: NavigateToSelectedPageButtonPageElementUiState,
  modifier: Modifier
) {
  // Navigation and error dialogs go through the callbacks supplied by the enclosing composition.
  val callbacks = LocalInterfaceNavigationCallbacks.current
  // The caller's modifier is chained after the sentry tag, so the tag is always applied and caller
  // modifiers follow it.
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
