/*
 * Shows a record container's title as app-bar title text that is clickable and filled from a view
 * model's UI state. The composable picks a view model factory and collects the model's state. It
 * passes the element, the page bundle id and the row id outputs from the page context to the
 * model's Subscribe, so the displayed string can follow them.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer.title

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.telsavik.airtable.common.ui.compose.component.appbar.AppBarTitleText
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.model.lib.interfaces.PageElement

import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun TitleCellEditorText(
    titleCellEditorElement: PageElement.CellEditor,
    onTitleClick: () -> Unit,
    modifier: Modifier,
) {
    // Use the scoped default factory when one is provided, otherwise fall back to Hilt's.
    val factoryProvider = LocalDefaultViewModelFactoryProvider.current
    val viewModel: TitleCellEditorTextViewModel = if (factoryProvider != null) {
        viewModel(
            factory = HiltViewModelFactory(LocalContext.current, factoryProvider.defaultViewModelProviderFactory),
            extras = factoryProvider.defaultViewModelCreationExtras,
        )
    } else {
        hiltViewModel()
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, and
    // reading uiState through delegation recomposes on each new state.
    val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
    val rowIdOutputs = InterfacePageContext.rowIdOutputs
    viewModel.Subscribe(titleCellEditorElement, InterfacePageContext.pageBundleId, rowIdOutputs)
    // The remembered interaction source and null indication give a click with no visual feedback,
    // while Role.Button exposes the title to accessibility services as a button.
    AppBarTitleText(
        titleText = uiState.displayString,
        Modifier
            .sentryTag("TitleCellEditorText")
            .then(
                modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Button,
                    onClick = onTitleClick,
                ),
            ),
    )
}
