/*
 * Renders a cell editor for a single collaborator field on an interface page. The renderer object
 * gets a view model, passes it the element, the column config and the page context's row outputs
 * and bundle id, then collects its UI state in a lifecycle-aware way. That state goes to
 * LoadableCellEditor, whose content lambda hands the loaded state to RenderLoadedUiState. This
 * draws a field header and then either a plain pill or a clickable container that opens a bottom
 * sheet. A remembered local flag is the only state shared between the container's click and the
 * sheet's dismissal.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.columns.collaborator.rememberCollaboratorPillImage
import com.telsavik.airtable.common.ui.compose.component.collaborator.CollaboratorPill
import com.telsavik.airtable.common.ui.compose.component.icon.DownIcon
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesSingleCollaboratorCellEditorBottomSheet
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.ClickableFocusableFieldContainer
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight
import io.sentry.compose.SentryModifier.sentryTag
import provider.base.ColumnTypeConfig

/**
 * The object holds no state of its own; per-editor state lives in the view model and in
 * composition.
 */
object CollaboratorInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {

    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier
    ) {
        // Prefer the scope-provided default factory when one is available, otherwise fall back to Hilt.
        val defaultFactoryProvider = LocalDefaultViewModelFactoryProvider.current
        val viewModel: CollaboratorInterfaceCellEditorViewModel = if (defaultFactoryProvider != null) {
            // Combines the scope's default factory with the current context, so Hilt still builds
            // the view model while the scope's creation extras are used.
            val factory = HiltViewModelFactory(
                LocalContext.current,
                defaultFactoryProvider.defaultViewModelProviderFactory
            )
            viewModel(
                factory = factory,
                extras = defaultFactoryProvider.defaultViewModelCreationExtras
            )
        } else {
            // With no provider in scope, hiltViewModel resolves against the nearest view model
            // store owner.
            hiltViewModel()
        }
        // Runs on every composition with the current inputs; the UI below only reads back what the
        // view model emits through uiStates.
        viewModel.ConfigurationListener(
            element = element,
            columnTypeConfig = columnTypeConfig,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
            pageBundleId = InterfacePageContext.pageBundleId,
        )
        // Collection pauses while the lifecycle is below STARTED, and the latest value is read on
        // each recomposition.
        val uiState = viewModel.uiStates.collectAsStateWithLifecycle().value
        RenderUiState(
            state = uiState,
            modifier = modifier
        )
    }
}

@Composable
private fun RenderUiState(
    state: BaseUiState<CollaboratorInterfaceCellEditorUiState>,
    modifier: Modifier,
) {
    // The Sentry tag is chained before the caller's modifier. The loaded content then gets a bare
    // Modifier, because the outer modifier is already applied here.
    LoadableCellEditor(
        Modifier.sentryTag("RenderUiState").then(modifier),
        state
    ) { uiState ->
        RenderLoadedUiState(uiState, Modifier)
    }
}

@Composable
private fun RenderLoadedUiState(
    uiState: CollaboratorInterfaceCellEditorUiState,
    modifier: Modifier,
) {
    // Both the external-sync flag and the lock-icon flag are fixed at false, so this header never
    // shows those indicators.
    WithCellEditorFieldHeader(
        headerText = uiState.headerText,
        isExternallySynced = false,
        showLockIconOnHeader = false,
        description = uiState.description,
        appBlanket = uiState.appBlanket,
        modifier = Modifier.sentryTag("RenderLoadedUiState").then(modifier),
    ) {

        val collaborator = uiState.collaboratorInfo
        // The borderless style shows the pill read-only, with no container, no click handling and
        // no bottom sheet.
        if (uiState.useBorderLessStyle) {
            SingleCollaboratorPill(
                collaborator,
                modifier = Modifier.sentryTag("RenderLoadedUiState")
            )
        } else {
            // The flag survives recomposition but resets to false if this branch leaves
            // composition, for example when the style switches to borderless.
            var showBottomSheet by remember { mutableStateOf(false) }
            // The sheet stays composed in this branch and follows the flag. The remembered lambdas
            // keep the same instance across recompositions while still writing the delegated
            // state.
            InterfacesSingleCollaboratorCellEditorBottomSheet(
                isVisible = showBottomSheet,
                cellUpdateNavArgs = uiState.cellUpdateNavArgs,
                onDismissBottomSheet = remember { { showBottomSheet = false } },
            )
            // A tap sets the flag and opens the sheet, and dismissing the sheet clears it. The
            // minimum height stops the container from collapsing.
            ClickableFocusableFieldContainer(
                modifier = Modifier
                    .sentryTag("RenderLoadedUiState")
                    .minCellEditorContentHeight(),
                fieldEditLevel = uiState.fieldEditLevel,
                verticalAlignment = Alignment.CenterVertically,
                leadingContent = { DownIcon(null) },
                onClick = remember { { showBottomSheet = true } }
            ) {
                // The pill is pinned to the start, and the container's vertical alignment centres
                // it.
                SingleCollaboratorPill(
                    collaboratorInfo = collaborator,
                    modifier = Modifier
                        .sentryTag("RenderLoadedUiState")
                        .align(Alignment.CenterStart),
                )
            }
        }
    }
}

@Composable
private fun SingleCollaboratorPill(
    collaboratorInfo: AppBlanketCollaboratorInfo?,
    modifier: Modifier = Modifier,
) {
    // A null collaborator draws a spacer instead of a pill.
    if (collaboratorInfo != null) {
        // The localized unknown-user string is passed as the fallback display name. The caller's
        // modifier gets Spacing.xxsmall vertical padding and follows the Sentry tag.
        CollaboratorPill(
            image = rememberCollaboratorPillImage(info = collaboratorInfo),
            mentionText = collaboratorInfo.getFullDisplayName(
                stringResource(R.string.collaborator_field_unknown_user)
            ),
            isCollaboratorDeactivated = collaboratorInfo.isDeactivated,
            modifier = Modifier
                .sentryTag("SingleCollaboratorPill")
                .then(modifier.padding(vertical = Spacing.xxsmall))
        )
    } else {
        // Keep the minimum content height when there is no collaborator.
        Spacer(Modifier.sentryTag("SingleCollaboratorPill").minCellEditorContentHeight(),)
    }
}
