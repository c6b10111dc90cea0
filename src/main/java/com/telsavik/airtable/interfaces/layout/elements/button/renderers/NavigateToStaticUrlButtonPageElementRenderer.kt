/*
 * Renders a page button whose action opens a fixed URL in the browser. Content first gets a
 * remembered UI state from getButtonUiState. That function checks the URL: an empty URL gives
 * NO_CONFIGURED_URL, a URL the URL_OR_MAILTO pattern rejects gives INVALID_URL, and anything else
 * gives Success. Any other action type is marked Unsupported. When the action is
 * NavigateToStaticUrl, Content builds remembered callbacks and passes them with the state to
 * ButtonPageElementContent.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.RegularExpressions
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementContent
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementUiState
import com.telsavik.airtable.interfaces.layout.elements.button.createButtonPageElementUiState
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonErrorMessage
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonRenderStatus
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
    // The state is computed before the action type check. If the action is not
    // NavigateToStaticUrl, the let block is skipped and nothing is emitted.
    val uiState = rememberButtonUiState(element)

    (element.action as? ButtonPageElementAction.NavigateToStaticUrl)?.let { action ->
      val context = LocalContext.current
      val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
      // Keyed on navigationCallbacks, so the function reference stays the same across
      // recompositions until the callbacks object changes.
      val showErrorDialog: (String) -> Unit = remember(navigationCallbacks) {
        navigationCallbacks::displayErrorDialog
      }
      // The lambda is rebuilt only when context, action or navigationCallbacks changes.
      val onOpenStaticUrl = remember(context, action, navigationCallbacks) {
        {
          // The trailing lambda shows the open_url_with_browser_failure message as an error
          // dialog. When it runs is up to openUrlInBrowser.
          context.openUrlInBrowser(action.url) {
            navigationCallbacks.displayErrorDialog(R.string.open_url_with_browser_failure)
          }
        }
      }

      ButtonPageElementContent(
        uiState = uiState,
        displayErrorDialog = showErrorDialog,
        onTriggerButtonAction = onOpenStaticUrl,
        modifier = modifier
      )
    }
  }
}

@Composable
internal fun rememberButtonUiState(button: PageElement.Button): ButtonPageElementUiState {
    // Keyed on the button, so URL validation runs again only when the element is not equal to the
    // previous one.
    return remember(button) {
        getButtonUiState(element = button)
    }
}

private fun getButtonUiState(element: PageElement.Button): ButtonPageElementUiState {
    // Both branches use the same leading icon and differ only in render status.
    return when (val action = element.action) {
        is ButtonPageElementAction.NavigateToStaticUrl -> {
            createButtonPageElementUiState(
                element = element,
                renderStatus = getRenderStatus(action),
                leadingIconResId = R.drawable.ic_arrow_square_out
            )
        }

        else -> {
            createButtonPageElementUiState(
                element = element,
                renderStatus = ButtonRenderStatus.Unsupported,
                leadingIconResId = R.drawable.ic_arrow_square_out
            )
        }
    }
}

/**
 * For example, a URL of "" maps to DisabledError(NO_CONFIGURED_URL), and a URL the pattern accepts
 * maps to Success.
 */
private fun getRenderStatus(action: ButtonPageElementAction.NavigateToStaticUrl): ButtonRenderStatus {
    val errorIfInvalidForUrlRoutingString = getErrorMessageIfInvalidForUrlRoutingString(action.url)
    return when (errorIfInvalidForUrlRoutingString) {
        null -> ButtonRenderStatus.Success
        else -> ButtonRenderStatus.DisabledError(errorIfInvalidForUrlRoutingString)
    }
}

private fun getErrorMessageIfInvalidForUrlRoutingString(
    url: String,
): ButtonErrorMessage? {
    // The empty check comes first, so an empty URL always reports NO_CONFIGURED_URL, whatever the
    // pattern would say about it.
    return when {
        url.isEmpty() -> ButtonErrorMessage.NO_CONFIGURED_URL
        !RegularExpressions.URL_OR_MAILTO.matches(url) -> ButtonErrorMessage.INVALID_URL
        else -> null
    }
}
