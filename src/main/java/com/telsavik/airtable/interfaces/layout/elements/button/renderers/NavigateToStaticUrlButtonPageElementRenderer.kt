package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.telsavik.airtable.R
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementContent
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import com.telsavik.airtable.navigation.core.openUrlInBrowser

object NavigateToStaticUrlButtonPageElementRenderer: ButtonPageElementRenderer {
  @Composable
  override fun Content(
    element: PageElement.Button,
    modifier: Modifier
  ) {
    // Read before the action check, so the state is remembered whatever the action type.
    val uiState = rememberButtonUiState(element)

    (element.action as? ButtonPageElementAction.NavigateToStaticUrl)?.let { action ->
      val context = LocalContext.current
      val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
      // Keyed on the callbacks so the same function reference is passed to the button until the
      // callbacks change.
      val showErrorDialog: (String) -> Unit = remember(navigationCallbacks) {
        navigationCallbacks::displayErrorDialog
      }
      // Rebuilt when the context, action or callbacks change, so the click never uses a stale URL
      // or context.
      val onOpenStaticUrl = remember(context, action, navigationCallbacks) {
        {
          // A failure to open the URL shows the error dialog instead.
          context.openUrlInBrowser(action.url) {
            navigationCallbacks.displayErrorDialog(R.string.open_url_with_browser_failure)
          }
        }
      }

      // Nothing is drawn when the action is not a static URL.
      ButtonPageElementContent(
        uiState = uiState,
        displayErrorDialog = showErrorDialog,
        onTriggerButtonAction = onOpenStaticUrl,
        modifier = modifier
      )
    }
  }
}
