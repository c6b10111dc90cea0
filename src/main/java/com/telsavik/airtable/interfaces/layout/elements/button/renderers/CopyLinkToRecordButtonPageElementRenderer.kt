package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.model.lib.interfaces.PageElement

object CopyLinkToRecordButtonPageElementRenderer : ButtonPageElementRenderer {

    @Composable
    override fun Content(element: PageElement.Button, modifier: Modifier) {
        // The view model is scoped to the composition scope, so it is not recreated on each
        // recomposition.
        val viewModel = scopedViewModel<CopyLinkToRecordButtonPageElementViewModel>()
        // Passes the current page context on each composition, letting the view model react when
        // the page, entry or row outputs change.
        viewModel.Subscribe(
            applicationId = InterfacePageContext.applicationId,
            pageId = InterfacePageContext.pageId,
            entryPageId = InterfacePageContext.entryPageId,
            entryIdentifier = InterfacePageContext.navEntryIdentifier,
            buttonElement = element,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
        )
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
        // A null state means nothing is ready to show yet, so the button is left out of the layout
        // until the view model emits one.
        if (uiState != null) {
            ButtonUiContent(
                state = uiState,
                modifier = modifier
            )
        }
    }
}
