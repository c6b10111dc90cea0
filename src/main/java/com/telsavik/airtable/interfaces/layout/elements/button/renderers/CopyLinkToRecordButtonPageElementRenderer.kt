/*
 * Renders the copy-link-to-record button. The object renderer binds a scoped view model to the
 * current interface page context and the button, collects its UI state with the lifecycle, and
 * hands that state to ButtonUiContent. That function reuses the generic button content and routes
 * errors to the navigation callbacks' error dialog. On a tap it copies the ready state's text to
 * the clipboard and shows a short toast.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.R
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementContent
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.interfaces.PageElement
import io.sentry.compose.SentryModifier.sentryTag

object CopyLinkToRecordButtonPageElementRenderer : ButtonPageElementRenderer {

    @Composable
    override fun Content(element: PageElement.Button, modifier: Modifier) {
        val viewModel = scopedViewModel<CopyLinkToRecordButtonPageElementViewModel>()
        // Every recomposition calls Subscribe again with the values InterfacePageContext holds at
        // that moment.
        viewModel.Subscribe(
            applicationId = InterfacePageContext.applicationId,
            pageId = InterfacePageContext.pageId,
            entryPageId = InterfacePageContext.entryPageId,
            entryIdentifier = InterfacePageContext.navEntryIdentifier,
            buttonElement = element,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
        )
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
        // A null state renders nothing, so the button is absent until the view model emits its
        // first state.
        if (uiState != null) {
            ButtonUiContent(
                state = uiState,
                modifier = modifier
            )
        }
    }
}

@Composable
internal fun ButtonUiContent(
    state: CopyLinkToRecordButtonPageElementUiState,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
    val clipboardManager = LocalClipboardManager.current

    // The generic content gets a modifier with the sentry tag applied first and the caller's
    // modifier chained after it.
    ButtonPageElementContent(
        uiState = state.genericButtonUiState,
        displayErrorDialog = navigationCallbacks::displayErrorDialog,
        onTriggerButtonAction = {
            if (state is CopyLinkToRecordButtonPageElementUiState.Ready) {
                // Only the Ready state carries textToCopy; in any other state a tap does nothing,
                // with no copy and no toast.
                clipboardManager.setText(AnnotatedString(state.textToCopy))
                Toast.makeText(
                    context,
                    R.string.interface_button_copy_link_to_record_succeeded,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        },
        modifier = Modifier.sentryTag("ButtonUiContent").then(modifier),
    )
}
